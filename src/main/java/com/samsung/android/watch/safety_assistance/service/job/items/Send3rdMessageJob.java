/*
 * Sends the third alert message, a street address for the location passed on from the second
 * message, and then starts the battery alert and location sharing jobs. With a non-null location
 * it asks ReverseGeocoder for a local address, using this class's simple name as the tag, and
 * sends the address only if one comes back. Whether or not an address is sent, the callback then
 * queues the next jobs. A null location skips geocoding and goes straight to them. Data that is
 * not LocationData is ignored and nothing is queued.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;
import android.location.Location;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.location.ReverseGeocoder;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.Lazy;

import javax.inject.Inject;

public class Send3rdMessageJob extends Job {
    private Context mContext = null;
    private Lazy<SendMessageMgr> mSendManager = null;
    private Lazy<ReverseGeocoder> mReverseGeocoder = null;
    private Lazy<SafetyAssistanceUtil> mSafetyAssistanceUtil = null;


    @Inject
    Send3rdMessageJob(Context context, Lazy<SendMessageMgr> sendManager, Lazy<ReverseGeocoder> reverseGeocoder, Lazy<SafetyAssistanceUtil> safetyAssistanceUtil) {
        super(context);

        mContext = context;
        mSendManager = sendManager;
        mReverseGeocoder = reverseGeocoder;
        mSafetyAssistanceUtil = safetyAssistanceUtil;
    }

    @Override
    public void process(JobData data) {
        Logger.HIT();

        if(data instanceof  LocationData) { // data is needed case
            LocationData locationData = (LocationData) data;
            process(locationData);
        }
    }

    private void process(LocationData data) {
        Logger.HIT();
        Location location = data.getLocation();

        if (location == null) {
            Logger.e("location is null");
            addNextJob(data);
        } else {
            // The next jobs are queued inside the callback, so they wait for the geocoder's
            // answer; if it never calls back, they are never queued.
            mReverseGeocoder.get().getLocalAddress(Send3rdMessageJob.class.getSimpleName(), location.getLatitude(), location.getLongitude(), address -> {
                if (address != null) {
                    mSendManager.get().sendMsg(address);
                }

                addNextJob(data);
            });
        }
    }

    private void addNextJob(LocationData data) {
        // REGISTER_BATTERY_ALERT is queued ahead of SHARE_LOCATION.
        addJobToService(JobType.REGISTER_BATTERY_ALERT);

        addJobToService(JobType.SHARE_LOCATION);
    }
}
