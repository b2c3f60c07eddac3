package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.common.data.EmergencyContact;
import com.samsung.android.watch.safety_assistance.common.notification.NotiButtonType;
import com.samsung.android.watch.safety_assistance.common.notification.NotiVibrationType;
import com.samsung.android.watch.safety_assistance.common.notification.SafetyAssistanceNotification;
import com.samsung.android.watch.safety_assistance.common.system.SystemTime;
import com.samsung.android.watch.safety_assistance.service.R;
import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.location.LocationManager;
import com.samsung.android.watch.safety_assistance.service.location.alarm.LocationAlarm;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * <p>
 * The SharedLocationJob is responsible for managing the sharing of a user's current location with emergency contacts.
 * the SharedLocationJob can be invoked in two different scenarios:
 * </p>
 * <ol>
 *   <li>Initiated directly by the user.</li>
 *   <li>Started again in recovery mode after the system restarts.</li>
 * </ol>
 * <p>
 * During each execution, the SharedLocationJob starts an alarm with a SharedLocationAlarmListener
 * and shows the sharing notification and the Safety Assistance icon.
 * In recovery mode, sharing is resumed only if its end time has not passed yet; otherwise the job ends.
 * </p>
 */
public class SharedLocationJob extends Job {
    /**
     * The LocationListener interface is designed to manage the state of the location listener.
     */
    interface LocationListener extends LocationManager.Listener {
        /**
         * The job's request id is handed to the listener so that the send-message job it enqueues
         * is tied to the same request.
         */
        void setReqId(long reqId);  // Method to set the request ID associated with the location listener.
        long getReqId();            // Method to return the request ID linked to the location listener.
    }

    private Context mContext;
    private LocationAlarm mAlarm;

    @Inject
    SharedLocationJob(Context context, LocationAlarm alarm) {
        super(context);
        mContext = context;
        mAlarm = alarm;
    }

    /**
     * Entry point of SharedLocationJob.<br/>
     * When "SharedLocationJob" is executed, running process start check JobData
     *
     * @param jobData job data for SharedLocationJob
     */
    @Override
    public void process(JobData jobData) {
        Logger.HIT();
        // A null jobData is treated as a fresh user request, because a default
        // SharedLocationJobData has recovery mode off.
        if (jobData == null) {
            jobData = new SharedLocationJobData();
        }

        // Any other JobData subtype is ignored, and the job then does nothing.
        if (jobData instanceof SharedLocationJobData) {
            process((SharedLocationJobData) jobData);
        }
    }

    private void process(SharedLocationJobData jobData) {
        Logger.HIT();

        // 86400000 ms = 24 × 60 × 60 × 1000, so a normal start always runs for one day from now.
        if (jobData.isRecoveryMode()) {
            processRecoveryMode(jobData);
        } else {
            // Normal mode: start New Alarm with endTime = currentTime + 24h
            processSharingLocation(SystemTime.currentTimeMillis() + 86400000L);
        }
    }

    /**
     * Start recovery mode.<br/>
     * if the end time of sharing has not passed yet, resume sharing location
     * else end sharing location
     *
     * @param jobData job data for SharedLocationJob
     */
    private void processRecoveryMode(SharedLocationJobData jobData) {
        Logger.w("Start recovery mode.");

        long endTime;
        // For the three share-location types, the alarm's stored end time is reused, so a restart
        // keeps the original deadline instead of granting another 24 hours.
        switch (jobData.getLastestJobType()) {
            case SHARE_LOCATION:                // share location has been operated immediately before reboot
            case SHARE_LOCATION_GET_LOCATION:   // share location and get-location has been operated immediately before reboot
            case SHARE_LOCATION_SEND_MESSAGE:   // share location, get-location and send-message has been operated immediately before reboot
                endTime = mAlarm.getEndTime();
                break;

            // If the stored start time is the default 0, endTime becomes 86400000, which is long
            // past, so the job ends.
            default:
                // another job has been operated immediately before reboot: 24h from its start time
                endTime = jobData.getLastestJobStartTime() + 86400000L;
                break;
        }
        Logger.i("endTime : " + endTime);

        // An end time equal to the current time counts as expired.
        if (endTime > SystemTime.currentTimeMillis()) {
            processSharingLocation(endTime);
        } else {
            // If the end time has already passed,
            //  it stops sharing location and ends this job
            endJob();
        }
    }

    /**
     * End of Sharing Location with EndJob
     */
    protected void endJob() {
        // Ending is queued as a separate END job through the service rather than done here.
        EndJobData endJobData = new EndJobData();
        endJobData.setRestoreOldState(false);
        addJobToService(JobType.END, endJobData);
    }

    /**
     * "processSharingLocation" set
     * 1. start Alarm
     * 2. show Notification
     * 3. show Safety Assistance icon
     *
     * @param endTime time to end up properly
     */
    protected void processSharingLocation(long endTime) {
        // 1. start Alarm
        // reset old settings if old alarm is already set
        if (mAlarm.getEndTime() > 0) {
            // A positive end time is taken to mean an alarm is already set, so it is stopped
            // before the new listener is started.
            mAlarm.stopAlarm();
        }

        // The alarm listener carries this job's request id.
        mAlarm.startAlarm(endTime, new SharedLocationAlarmListener(getReqId()));

        // 2. show Notification
        if (!TextUtils.isEmpty(generateNotiSharingMessage())) {
            // With no emergency contacts the message is empty, so no notification is shown but the
            // icon still is. The message is built twice, which reads the contacts twice.
            SafetyAssistanceNotification.showNotification(
                    mContext,
                    generateNotiSharingMessage(),
                    true,
                    NotiButtonType.STOP_SHARING,
                    NotiVibrationType.LOCATION_SHARING);
        }

        // 3. show Safety Assistance icon
        SafetyAssistanceNotification.showSafetyAssistanceIcon(mContext);
    }

    private String generateNotiSharingMessage() {
        Logger.HIT();
        // Only the first contact is named and the rest are counted. For example, 3 contacts give
        // the first name and a quantity of 2.
        ArrayList<EmergencyContact> allContactList = DataManager.getPrefData(mContext);
        if (allContactList.size() > 0) {
            String msg;
            String name = allContactList.get(0).getName();
            if (allContactList.size() == 1) {
                // Exactly one contact uses the singular string with just that name.
                msg = String.format(mContext.getString(R.string.sharing_location_with_one), name);
            } else {
                msg = mContext.getResources().getQuantityString(
                        R.plurals.sharing_location_with_more, (allContactList.size() - 1),
                        name, (allContactList.size() - 1));
            }
            return msg;
        } else {
            Logger.d("Emergency contact not exist.");
        }

        return "";
    }
}
