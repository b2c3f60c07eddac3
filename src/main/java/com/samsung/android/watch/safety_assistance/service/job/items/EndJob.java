/*
 * Tears down a safety-assistance run from an EndJobData payload. It stops the location alarm,
 * drops all pending send requests, replaces or removes the notification, optionally restores
 * location and modem settings, resets the stored battery-alert sent state and marks the current
 * job type NONE. Every dependency is a Dagger Lazy, so each one is created only when process first
 * calls get on it.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataConstant;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.common.notification.NotiVibrationType;
import com.samsung.android.watch.safety_assistance.common.notification.SafetyAssistanceNotification;
import com.samsung.android.watch.safety_assistance.service.job.JobState;
import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.location.alarm.LocationAlarm;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;
import com.samsung.android.watch.safety_assistance.service.util.ConnectionManager;

import dagger.Lazy;

import javax.inject.Inject;

public class EndJob extends Job {
    private Context mContext;
    private Lazy<LocationAlarm> mLocationAlarm;
    private Lazy<ConnectionManager> mConnectionManager;
    private Lazy<JobState> mJobState;
    private Lazy<SendMessageMgr> mSendMessageMgr;

    @Inject
    EndJob(
        Context context,
        Lazy<LocationAlarm> locationAlarm,
        Lazy<ConnectionManager> connectionManager,
        Lazy<JobState> jobState,
        Lazy<SendMessageMgr> sendMessageMgr
    ) {
        super(context);
        mContext = context;
        mLocationAlarm = locationAlarm;
        mConnectionManager = connectionManager;
        mJobState = jobState;
        mSendMessageMgr = sendMessageMgr;
    }

    @Override
    public void process(JobData data) {
        Logger.HIT();
        // Any other payload, including null, is only logged, and nothing is torn down.
        if (data instanceof EndJobData) {
            process((EndJobData)data);
        } else {
            Logger.e("data is invalid.");
        }
    }

    private void process(EndJobData data) {
        Logger.HIT();
        mLocationAlarm.get().stopAlarm();
        mSendMessageMgr.get().clearAllRequest();
        updateNotification(data.getNotificationText());
        // EndJobData defaults this flag to true, so callers must set it to false to keep the
        // current location and modem settings.
        if (data.getRestoreOldState()) {
            restoreSettings();
        }
        // Resets the stored battery-alert state to NONE so the next run starts without a sent
        // battery message recorded.
        DataManager.setPrefData(
            mContext,
            "battery_message_sent_state",
            DataConstant.BatterySentState.NONE.value());
        // The current job type is cleared last, with request id 0, after the alarm, requests and
        // notification have been dealt with.
        mJobState.get().setCurrentJobType(JobType.NONE, 0L);
    }

    private void updateNotification(String text) {
        SafetyAssistanceNotification.hideSafetyAssistanceIcon(mContext);
        // The status icon is hidden in both cases. Null or empty text destroys the notification;
        // any other text reposts it with no vibration.
        if (TextUtils.isEmpty(text)) {
            SafetyAssistanceNotification.destroyNotification(mContext);
        } else {
            SafetyAssistanceNotification.showNotification(mContext, text, NotiVibrationType.NO_VIBRATION);
        }
    }

    private void restoreSettings() {
        // Both location and modem are restored, in that order.
        mConnectionManager.get().restoreLocation();
        mConnectionManager.get().restoreModem();
    }
}
