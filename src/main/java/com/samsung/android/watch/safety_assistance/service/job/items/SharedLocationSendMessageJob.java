/*
 * Sends a "moved" text carrying a location link once it is handed LocationData.
 * SharedLocationLocationListener enqueues that data as a SHARE_LOCATION_SEND_MESSAGE job after a
 * location passes its 50 m distance check. process filters on the data type, getTexts builds the
 * texts from the location, and each non-empty text goes to SendMessageMgr.sendMsg.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.service.R;
import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.Lazy;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * "SharedLocationSendMessageJob" send message using sendMgr
 * get location from location data and send message
 */
public class SharedLocationSendMessageJob extends Job {

    private Context mContext;
    /**
     * The Lazy wrapper defers obtaining SendMessageMgr until the first message is sent, then
     * reuses that instance.
     */
    private Lazy<SendMessageMgr> mSendManager;
    private Lazy<SafetyAssistanceUtil> mSafetyAssistanceUtil;

    /**
     * Constructor for Dependency Injection
     *
     * @param ctx Service Context
     * @param sdm SendMessageMgr
     * @param sam SafetyAssistanceUtil
     */
    @Inject
    SharedLocationSendMessageJob(Context ctx,
                                 Lazy<SendMessageMgr> sdm,
                                 Lazy<SafetyAssistanceUtil> sam) {
        super(ctx);
        mContext = ctx;
        mSendManager = sdm;
        mSafetyAssistanceUtil = sam;
    }

    /**
     * process LocationData
     *
     * @param jobData Job Data
     */
    @Override
    public void process(JobData jobData) {
        Logger.HIT();

        // Any other JobData, and null, fails instanceof and is ignored without logging.
        if (jobData instanceof LocationData) {
            process((LocationData) jobData);
        }
    }

    private void process(LocationData jobData) {
        Logger.HIT();

        // The LocationData must hold a non-null Location, because makeLocationText reads its
        // latitude and longitude.
        List<String> textMsg = getTexts(jobData.getLocation());
        // Texts are sent one by one, in list order.
        textMsg.forEach(msg -> {
                    if(!TextUtils.isEmpty(msg)){
                        mSendManager.get().sendMsg(msg);
                    }
                });
    }

    private List<String> getTexts(Location location){
        // Arrays.asList gives a fixed-size list, here holding one element.
        return Arrays.asList(makeLocationText(location));
    }

    private String makeLocationText(Location location ) {
        // The text is the msg_moved resource, one space, then the URL that getAddressURL builds
        // from latitude and longitude.
        return mContext.getString(R.string.msg_moved) + " " +
                mSafetyAssistanceUtil.get().getAddressURL(location.getLatitude(), location.getLongitude());
    }
}
