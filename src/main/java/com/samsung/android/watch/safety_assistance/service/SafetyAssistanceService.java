/*
 * An Android started service that dispatches each incoming intent by its action string. SOS and
 * fall-detection triggers pass a setting check, an airplane-mode check and a running-job check,
 * then either open a confirm screen or start an INIT job through JobRequestManager. Companion
 * intents are repackaged and queued to CompanionSendMsgService, and the two stop actions end the
 * current request. The boot trigger either resumes the last saved job as a forced location share
 * or ends it. JobState and JobRequestManager hold the job state that these paths share. onDestroy
 * stops location updates and releases all wake locks.
 */
package com.samsung.android.watch.safety_assistance.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import com.samsung.android.watch.safety_assistance.R;
import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceCommonConstant;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceCommonConstant.Confirm;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.common.SystemManager;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.common.define.TriggerType;
import com.samsung.android.watch.safety_assistance.common.notification.SafetyAssistanceNotification;
import com.samsung.android.watch.safety_assistance.common.vibration.VibrationPlayer;
import com.samsung.android.watch.safety_assistance.common.vibration.VibrationType;
import com.samsung.android.watch.safety_assistance.service.companion.send.CompanionSendMsgService;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.Data;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendUtil;
import com.samsung.android.watch.safety_assistance.service.job.JobRequestManager;
import com.samsung.android.watch.safety_assistance.service.job.JobState;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.job.items.EndJobData;
import com.samsung.android.watch.safety_assistance.service.job.items.JobTriggerData;
import com.samsung.android.watch.safety_assistance.service.job.items.SharedLocationJobData;
import com.samsung.android.watch.safety_assistance.service.location.ActiveLocationManager;
import com.samsung.android.watch.safety_assistance.service.location.alarm.LocationAlarm;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class SafetyAssistanceService extends Hilt_SafetyAssistanceService {

    /**
     * Delay in milliseconds before the boot check runs: 40 * 1000 = 40000 ms, which is 40 seconds.
     */
    private static final int DELAY_TIME_AFTER_LAZY_BOOT_COMPLETED = 40 * 1000;

    @Inject
    ActiveLocationManager mLocationMgr;

    @Inject
    SafetyAssistanceUtil mSafetyAssistanceUtil;

    @Inject
    CompanionSendUtil mCompanionSendUtil;

    @Inject
    LocationAlarm mLocationAlarm;

    @Inject
    JobState mJobState;

    @Inject
    JobRequestManager mJobRequestManager;

    /**
     * Holds this service itself. It is null until onCreate runs, so the process methods and the
     * delayed boot runnable depend on onCreate having run first.
     */
    private Service mContext;

    @Override
    public void onCreate() {
        // Hilt's generated base class performs field injection inside super.onCreate, so this call
        // must stay ahead of the use of mSafetyAssistanceUtil below.
        super.onCreate();
        Logger.HIT();

        mSafetyAssistanceUtil.setAppState(SafetyAssistanceCommonConstant.APP_STATE_START_SERVICE);
        this.mContext = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        Logger.HIT();
        // A null intent, or an intent without an action, carries nothing to dispatch, so the
        // default result is returned and no work is done.
        if (intent == null) {
            return super.onStartCommand(intent, flag, startId);
        }
        String action = intent.getAction();
        Logger.d("action : " + action);

        if (action == null) {
            return super.onStartCommand(intent, flag, startId);
        }
        // The notification is posted before the branch. For the trigger and boot actions it
        // therefore appears even when processSendSosMessage or processFallDetectionMessage later
        // returns early at a guard.
        callAddNotificationByActions(action);

        if (action.equals("com.samsung.android.watch.safety_assistance.action.SAFETY_MESSAGE_TRIGGER")) {
            processSendSosMessage(intent);
        } else if (action.equals("com.samsung.android.watch.safety_assistance.action.FALL_DETECTION_TRIGGER")) {
            processFallDetectionMessage(intent);
        } else if (action.equals("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.action.COMPANION")) {
            // Builds an explicit intent to CompanionSendMsgService that carries the original msgid
            // and a Data object built from the incoming intent, then hands it off through
            // enqueueWork.
            Intent companionIntent = new Intent(getApplicationContext(), CompanionSendMsgService.class);

            String msgId = intent.getStringExtra("msgid");
            Data data = mCompanionSendUtil.generateData(intent);

            companionIntent.putExtra("msgid", msgId).putExtra("data", data);
            CompanionSendMsgService.enqueueWork(getApplicationContext(), companionIntent);
        } else if (action.equals("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.action.SHARE_LOCATION_STOP")) {
            Logger.i("UI requests Stop sharing");

            // Stop-sharing passes the localized "sharing stopped" text into the end data. The
            // plain STOP action passes null text instead.
            String notiStrAfterEnd = mContext.getString(R.string.sharing_stopped);
            stopCurrentJobs(notiStrAfterEnd);
        } else if (action.equals("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.action.STOP")) {
            Logger.i("UI requests Stop");
            stopCurrentJobs(null);
        } else if (action.equals("com.samsung.android.watch.safety_assistance.action.ON_BOOT_TRIGGER")) {
            Logger.i("On boot");
            processOnBoot();
        }

        return super.onStartCommand(intent, flag, startId);
    }

    /**
     * Ends whichever request id JobRequestManager reports as current, with an EndJobData that
     * carries the given notification text (null is allowed, as the STOP action shows).
     */
    private void stopCurrentJobs(String notificationString) {
        EndJobData endJobData = new EndJobData();
        endJobData.setNotificationText(notificationString);
        mJobRequestManager.stopRequest(mJobRequestManager.getCurrentReqId(), endJobData);
    }

    /**
     * On boot, a latest job type of NONE, CANCEL or END means there is nothing to resume, so the
     * service stops itself. Any other type schedules a check on the main thread 40 seconds later,
     * which compares the current time with the location alarm's end time.
     */
    private void processOnBoot() {
        final JobType jobType = mJobState.getLatestJobType();
        switch (jobType) {
            case NONE:
            case CANCEL:
            case END:
                Logger.i("Old request has been finished. Stop service.");
                stopSelf();
                break;
            default:
                // There is an old active job.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Worked case: if the alarm end time is 10:30 and the check runs at 10:20,
                        // the job is resumed as SHARE_LOCATION_FORCE with the icon shown. If the
                        // check runs at 10:31, the current request is stopped with restoreOldState
                        // set to false.
                        if (System.currentTimeMillis() < mLocationAlarm.getEndTime()) {
                            Logger.w("Old request is not finished. run shared location job. old job : " + jobType);
                            SafetyAssistanceNotification.showSafetyAssistanceIcon(mContext);
                            SharedLocationJobData sharedLocationJobData =
                                    new SharedLocationJobData(true, mJobState.getLatestJobType(), mJobState.getLatestJobStartTime());
                            mJobRequestManager.startNewRequest(JobType.SHARE_LOCATION_FORCE, sharedLocationJobData);
                        } else {
                            Logger.w("Old request has been expired. : old job " + jobType);
                            EndJobData endJobData = new EndJobData();
                            endJobData.setRestoreOldState(false);
                            mJobRequestManager.stopRequest(mJobRequestManager.getCurrentReqId(), endJobData);
                        }
                    }
                }, DELAY_TIME_AFTER_LAZY_BOOT_COMPLETED);
                break;
        }
    }

    /**
     * Tears down the service: stops location updates, releases every power wake lock, and records
     * the destroy state in the app state.
     */
    @Override
    public void onDestroy() {
        Logger.HIT();
        mLocationMgr.getLocationManager().stop();
        SystemManager.releasePowerWakeLockAll();

        mSafetyAssistanceUtil.setAppState(SafetyAssistanceCommonConstant.APP_STATE_ON_DESTROY);
    }

    /**
     * Returns null, so the service cannot be bound and is reached only through started intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * All three trigger actions, including boot, post the same notification: it uses the
     * SAFETY_MESSAGE_TRIGGER action and passes the sos string for both text arguments. Other
     * actions add no notification here.
     */
    private void callAddNotificationByActions(String action) {
        //Notification add
        if (action.equals("com.samsung.android.watch.safety_assistance.action.SAFETY_MESSAGE_TRIGGER")
                || action.equals("com.samsung.android.watch.safety_assistance.action.FALL_DETECTION_TRIGGER")
                || action.equals("com.samsung.android.watch.safety_assistance.action.ON_BOOT_TRIGGER")) {
            SafetyAssistanceNotification.startNotification(this, "com.samsung.android.watch.safety_assistance.action.SAFETY_MESSAGE_TRIGGER", getString(R.string.sos), getString(R.string.sos));
        }
    }

    /**
     * Opens the confirm screen inside this package with FLAG_ACTIVITY_NEW_TASK, which Android
     * requires when a service starts an activity. SOS_MESSAGE maps to OPEN_SAFETY, and every other
     * trigger type maps to OPEN_FD. A named wake lock is held only around the startActivity call.
     */
    private void startUIActivity(TriggerType triggerType) {
        Logger.HIT();
        SystemManager.setPowerWakeLock(this, "SafetyAssistanceService.startUIActivity");

        Intent intent = new Intent();
        intent.setPackage(this.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (triggerType == TriggerType.SOS_MESSAGE) {
            intent.setAction("com.samsung.android.watch.safety_assistance.action.OPEN_SAFETY");
        } else {
            intent.setAction("com.samsung.android.watch.safety_assistance.action.OPEN_FD");
        }
        startActivity(intent);

        SystemManager.releasePowerWakeLock("SafetyAssistanceService.startUIActivity");
    }

    /**
     * Every accepted trigger, whether SOS or fall detection, starts as an INIT request that
     * carries its trigger type in a JobTriggerData.
     */
    private void addInitJob(TriggerType triggerType) {
        Logger.d("triggerType " + triggerType);
        mJobRequestManager.startNewRequest(JobType.INIT, new JobTriggerData(triggerType));
    }

    /**
     * Guards run in order: setting off, airplane mode, then an existing job. With the countdown
     * off, any confirm value sends at once. With it on: UNDECIDED (also the default when the
     * extra is missing) opens the UI, CONFIRMED or EXPIRED send, CANCELED cancels, and other
     * values do nothing.
     */
    private void processSendSosMessage(Intent intent) {
        Logger.HIT();
        // A missing preference reads as false, so SOS stays off until the setting has been saved
        // as on.
        if (!DataManager.getPrefData(mContext, "send_sos", false)) {
            Logger.i("sosMsg setting is off");
            return;
        }

        if (isAirplaneModeOn(mContext)) {
            Logger.i("It is airplane mode. terminate SOS mode");
            return;
        }

        // The notification count is read before the running check because it separates a live job
        // from one that ended abnormally.
        int curActiveNotiNumber = SafetyAssistanceNotification.getNotificationCount(mContext);

        // A running job with at least one active notification makes this trigger a no-op. A
        // running job with zero notifications is treated as left over, and processing continues as
        // if no job were running.
        if (mJobState.isRunning()) {
            if (curActiveNotiNumber >= 1) {
                Logger.w("SafetyAssistance is already running. current state : " + mJobState.getLatestJobType()
                        + " / reqId : " + mJobState.getLatestReqId() + " / start time : " + mJobState.getLatestJobStartTime());
                return;
            } else {
                Logger.e("Notification does not exist. Old request has been terminated abnormally.");
            }
        }

        VibrationPlayer vibration;

        // Trace: countdown on and the extra missing gives UNDECIDED, which opens the UI. Countdown
        // off and confirm CANCELED still reaches the second branch, because !isCountDownActive is
        // true there, so the message is sent.
        boolean isCountDownActive = DataManager.getPrefData(mContext, "countdown_timer_before_sos", false);
        int confirm = intent.getIntExtra("confirm", Confirm.UNDECIDED);

        if (isCountDownActive && confirm == Confirm.UNDECIDED) {
            startUIActivity(TriggerType.SOS_MESSAGE);
        } else if (!isCountDownActive || confirm == Confirm.CONFIRMED || confirm == Confirm.EXPIRED) {
            // send sos message immediately
            vibration = new VibrationPlayer(mContext);
            // The start vibration plays before the INIT job is requested, and the status icon is
            // shown after it.
            vibration.start(VibrationType.VIBRATION_TYPE_START_SEND_MESSAGE);

            addInitJob(TriggerType.SOS_MESSAGE);

            SafetyAssistanceNotification.showSafetyAssistanceIcon(mContext);
        } else if (confirm == Confirm.CANCELED) {
            //cancel
            SafetyAssistanceNotification.stopForegroundService(mContext);
        }
    }

    /**
     * Same guards as processSendSosMessage, but without a countdown setting. UNDECIDED opens the
     * UI. CONFIRMED and EXPIRED start the job with fall_detection_is_confirm true or false.
     * CANCELED cancels, and other values do nothing.
     */
    private void processFallDetectionMessage(Intent intent) {
        // As with SOS, a missing fall_detection preference counts as off.
        if (!DataManager.getPrefData(mContext, "fall_detection", false)) {
            Logger.d("fallDetection setting is off");
            return;
        }

        if (isAirplaneModeOn(mContext)) {
            Logger.i("It is airplane mode. terminate Fall detection mode");
            return;
        }

        int curActiveNotiNumber = SafetyAssistanceNotification.getNotificationCount(mContext);

        // The same stale-job rule as the SOS path applies: only a running job that still has a
        // notification blocks the trigger.
        if (mJobState.isRunning()) {
            if (curActiveNotiNumber >= 1) {
                Logger.w("SafetyAssistance is already running. current state : " + mJobState.getLatestJobType()
                        + " / reqId : " + mJobState.getLatestReqId() + " / start time : " + mJobState.getLatestJobStartTime());
                return;
            } else {
                Logger.e("Notification does not exist. Old request has been terminated abnormally.");
            }
        }

        // With no countdown setting here, a missing or UNDECIDED confirm value always opens the
        // fall-detection UI.
        int confirm = intent.getIntExtra("confirm", Confirm.UNDECIDED);

        if (confirm == Confirm.UNDECIDED) {
            //open the fall detection UI
            startUIActivity(TriggerType.FALL_DETECTION);

        } else if (confirm == Confirm.CONFIRMED) {
            //start with fall detection confirmed
            DataManager.setPrefData(mContext, "fall_detection_is_confirm", true);
            // The confirmed and expired branches differ only in the fall_detection_is_confirm
            // value they store before requesting the INIT job.
            addInitJob(TriggerType.FALL_DETECTION);

            SafetyAssistanceNotification.showSafetyAssistanceIcon(mContext);
        } else if (confirm == Confirm.EXPIRED) {
            //start with fall detection not confirmed
            DataManager.setPrefData(mContext, "fall_detection_is_confirm", false);
            addInitJob(TriggerType.FALL_DETECTION);

            SafetyAssistanceNotification.showSafetyAssistanceIcon(mContext);
        } else if (confirm == Confirm.CANCELED) {
            //cancel
            SafetyAssistanceNotification.stopForegroundService(mContext);
        }
    }

    /**
     * Reads AIRPLANE_MODE_ON with a default of 0. Any nonzero value counts as airplane mode on,
     * and that stops both trigger paths.
     */
    private boolean isAirplaneModeOn(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
