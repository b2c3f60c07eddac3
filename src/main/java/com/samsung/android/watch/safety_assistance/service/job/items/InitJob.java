/*
 * Starts a safety-assistance run from a JobTriggerData payload. It clears stored send requests,
 * logs whether Google Play services are available and turns location on. It then queues the
 * emergency call job (when one applies) and the first message job under the same request id. On a
 * non-Bluetooth device whose modem is off, that queueing waits for the first watch-state callback
 * after the modem is turned on. The sending notification is shown at the end, even if queueing is
 * still waiting.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.common.data.EmergencyContact;
import com.samsung.android.watch.safety_assistance.common.define.TriggerType;
import com.samsung.android.watch.safety_assistance.common.notification.NotiButtonType;
import com.samsung.android.watch.safety_assistance.common.notification.NotiVibrationType;
import com.samsung.android.watch.safety_assistance.common.notification.SafetyAssistanceNotification;
import com.samsung.android.watch.safety_assistance.common.system.ModemUtil;
import com.samsung.android.watch.safety_assistance.service.R;
import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.send.storage.RequestStorage;
import com.samsung.android.watch.safety_assistance.service.util.ConnectionManager;

import dagger.Lazy;

import java.util.ArrayList;

import javax.inject.Inject;

public class InitJob extends Job {
    private Context mContext;
    private Lazy<RequestStorage> mRequestStorage;
    private Lazy<ConnectionManager> mConnectionManager;
    private Lazy<SafetyAssistanceUtil> mSafetyAssistanceUtil;
    private Lazy<ModemUtil> mModemUtil;

    @Inject
    InitJob(
        Context context,
        Lazy<RequestStorage> requestStorage,
        Lazy<ConnectionManager> connectionManager,
        Lazy<SafetyAssistanceUtil> safetyAssistanceUtil,
        Lazy<ModemUtil> modemUtil) {
        super(context);
        mContext = context;
        mRequestStorage = requestStorage;
        mConnectionManager = connectionManager;
        mSafetyAssistanceUtil = safetyAssistanceUtil;
        mModemUtil = modemUtil;
    }

    @Override
    public void process(JobData data) {
        Logger.HIT();
        // Payloads of any other type, including null, are ignored without a log entry.
        if (data instanceof JobTriggerData) {
            process((JobTriggerData)data);
        }
    }

    private void process(JobTriggerData data) {
        Logger.HIT();
        // Stored requests are cleared before anything new is queued, so the first message job
        // starts from empty storage.
        clearAll();
        checkGooglePlayServiceStatus();
        mConnectionManager.get().turnOnLocation();
        // The wait applies only when the device is not a Bluetooth device and its modem is off; in
        // every other case both jobs are queued immediately.
        if (!mSafetyAssistanceUtil.get().isBluetoothDevice() && mModemUtil.get().isModemOff()) {
            // The listener ignores the state value. On its first callback it queues both jobs and
            // then unregisters itself, so later callbacks do not queue them again.
            mConnectionManager.get().registerWatchStateListener(state -> {
                enqueueCallJob(data.getTriggerType());
                addJobToService(JobType.SEND_1ST_MESSAGE, data);
                mConnectionManager.get().unregisterWatchStateListener();
            });
            // The listener is registered before the modem is turned on, so a state change caused
            // by turning it on is not missed.
            mConnectionManager.get().turnOnModem(true);
        } else {
            enqueueCallJob(data.getTriggerType());
            addJobToService(JobType.SEND_1ST_MESSAGE, data);
        }

        // Runs right away in both branches, so the notification can appear before any job has been
        // queued.
        showNotification();
    }

    private void showNotification() {
        String text = generateNotiSendingTextMessage();
        // With no emergency contacts the text is empty and no notification is posted.
        if (!TextUtils.isEmpty(text)) {
            SafetyAssistanceNotification.showNotification(
                mContext,
                text,
                true,
                NotiButtonType.STOP,
                NotiVibrationType.LOCATION_SHARING);
        }
    }

    private void clearAll() {
        mRequestStorage.get().clear();
    }

    protected void checkGooglePlayServiceStatus() {
        // The status is only logged; the run continues even when Play services are not available.
        int playServiceStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
        if (playServiceStatus == ConnectionResult.SUCCESS) {
            Logger.i("Google play service is available.");
        } else {
            Logger.e("Google play service is not available : " + playServiceStatus);
        }
    }

    private void enqueueCallJob(TriggerType type) {
        String number = DataManager.getPrefData(mContext, "emergency_number", null);
        // A missing or empty stored number skips only the call; the caller still queues
        // SEND_1ST_MESSAGE.
        if ((number == null) || TextUtils.isEmpty(number)) {
            Logger.i("Emergency call is not selected");
            return;
        }
        JobTriggerData triggerData;
        // Only SOS_MESSAGE and FALL_DETECTION lead to a call, each while its make-call setting
        // from the phone is on (it is on until the phone writes it). Anything else queues nothing.
        if (type == TriggerType.SOS_MESSAGE && DataManager.getPrefData(mContext, "send_sos_make_sos_call", true)) {
            Logger.i("Sos call");
            triggerData = new JobTriggerData(TriggerType.SOS_MESSAGE);
        } else if (type == TriggerType.FALL_DETECTION
                && DataManager.getPrefData(mContext, "fall_detection_make_sos_call", true)) {
            Logger.i("Fall detection call");
            triggerData = new JobTriggerData(TriggerType.FALL_DETECTION);
        } else {
            Logger.e("Make call setting is off");
            return;
        }

        // Because enqueueCallJob runs before addJobToService in both branches, MAKE_CALL is
        // enqueued ahead of SEND_1ST_MESSAGE.
        addJobToService(JobType.MAKE_CALL, triggerData);
    }

    /**
     * One contact gives sending_to_one formatted with that contact's name. Three contacts give the
     * sending_to_more plural chosen for quantity 3, with 3 as its argument, so no name is shown.
     * Zero contacts give an empty string.
     */
    private String generateNotiSendingTextMessage() {
        Logger.HIT();
        String sendingTextMessage;
        ArrayList<EmergencyContact> contacts = DataManager.getPrefData(mContext);
        int contactsSize = contacts.size();

        if (contactsSize > 0) {
            String name = contacts.get(0).getName();

            if (contactsSize == 1) {
                sendingTextMessage = String.format(mContext.getString(R.string.sending_to_one), name);
            } else {
                sendingTextMessage = mContext.getResources().getQuantityString(R.plurals.sending_to_more, contactsSize, contactsSize);
            }
        } else {
            Logger.d("Emergency contact not exist.");
            sendingTextMessage = "";
        }

        return sendingTextMessage;
    }
}
