/*
 * Sends the second alert message, a map link for the location handed over from the previous job,
 * and after five seconds queues the third-message job. A location counts only if it is non-null
 * and less than three hours old. A valid location is stored as the last sent location, sent, and
 * announced with a notification that tells whether it was the current or the last known location.
 * An invalid one ends the flow instead: a battery alert job and an END job with a could-not-share
 * text are queued. Data of any type other than LocationData is ignored and nothing is queued.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.location.Location;
import android.os.Handler;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.common.notification.NotiVibrationType;
import com.samsung.android.watch.safety_assistance.common.notification.SafetyAssistanceNotification;
import com.samsung.android.watch.safety_assistance.common.system.SystemTime;
import com.samsung.android.watch.safety_assistance.service.R;
import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.Lazy;

import java.util.Locale;

import javax.inject.Inject;

public class Send2ndMessageSendMessageJob extends Job {
    private Context mContext = null;
    private Lazy<SendMessageMgr> mSendManager = null;
    private SafetyAssistanceUtil mSafetyAssistanceUtil = null;

    /**
     * 3 × 60 × 60 × 1000 = 10,800,000 ms, which is three hours and fits in an int.
     */
    private final int LOCATION_TIME_LIMIT = 3 * 60 * 60 * 1000;
    /**
     * Time in milliseconds between sending the link and queueing SEND_3RD_MESSAGE.
     */
    private final int SHARED_LOCATION_JOB_DELAY_TIME = 5000;

    @Inject
    Send2ndMessageSendMessageJob(Context context, Lazy<SendMessageMgr> sendManager, SafetyAssistanceUtil safetyAssistanceUtil) {
        super(context);

        mContext = context;
        mSendManager = sendManager;

        mSafetyAssistanceUtil = safetyAssistanceUtil;
    }

    @Override
    public void process(JobData data) {
        Logger.HIT();

        if(data instanceof LocationData) { // data is needed case
            LocationData locationData = (LocationData) data;
            process(locationData);
        }
    }

    private void process(LocationData data) {
        Logger.HIT();
        Location location = data.getLocation();

        if (isValidLocation(location)) {
            mSafetyAssistanceUtil.setLastSentLocation(location);
            mSendManager.get().sendMsg(makeText(location, data.isLastLocation()));

            showNotification(data.isLastLocation());

            // The no-argument Handler uses the calling thread's Looper. The next job is queued
            // 5,000 ms later, and the outcome of sendMsg is not checked first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addNextJob(data);
                }
            }, SHARED_LOCATION_JOB_DELAY_TIME);
        } else {
            Logger.e("location is not valid. time : "+(location == null ? null : location.getTime()));
            EndJobData endData = new EndJobData();
            endData.setNotificationText(mContext.getString(R.string.could_not_share_your_location));

            // These are queued in this order, so the battery alert job is ahead of END.
            addJobToService(JobType.REGISTER_BATTERY_ALERT);
            addJobToService(JobType.END, endData);
        }
    }

    private void showNotification(boolean isLastLocation) {
        // The flag chooses the text: true means a last known location, false means the current
        // one.
        int resId = isLastLocation ? R.string.last_location_shared : R.string.current_location_shared;
        SafetyAssistanceNotification.showNotification(mContext, mContext.getString(resId), NotiVibrationType.LOCATION_SHARING_SUCCESS);
    }

    private String makeText(Location location, boolean isLastLocation) {
        // The message starts with the map address for the coordinates. For a last location, the
        // formatted resource string is appended with the fix time, so a fix taken at 14:05 local
        // time adds that string with 14:05 in it.
        String mapURL = mSafetyAssistanceUtil.getAddressURL(location.getLatitude(), location.getLongitude());

        if (isLastLocation) {
            String timeText = getFormattedTime(location);
            mapURL += String.format(Locale.getDefault(), mContext.getString(R.string.msg_hat_ps), timeText);
        }

        return mapURL;
    }

    private String getFormattedTime(Location location) {
        // The H:mm pattern gives 24-hour time with no leading zero on the hour, for example 9:05
        // or 21:30, in the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("H:mm", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(location.getTime());
    }

    private boolean isValidLocation(Location location) {
        // check location is not null and is collected in last 3 hours
        return (location != null &&
                location.getTime() > (SystemTime.currentTimeMillis() - LOCATION_TIME_LIMIT));
    }

    private void addNextJob(LocationData data) {
        // The address message comes next; it then starts the battery alert and sharing.
        addJobToService(JobType.SEND_3RD_MESSAGE, data);
    }
}
