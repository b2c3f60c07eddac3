/*
 * Runs an emergency call from the watch for a safety trigger. A start intent sets up TTS, looks up
 * a number, enables an in-call service component and places the call. The outgoing route is read
 * on a worker thread, and the call is placed on the main thread through a phone account matching
 * either a hands-free or a modem connection service. A CallInfo callback drives the rest: when a
 * fall detection call connects, an audio message screen opens and TTS plays; when the call ends,
 * TTS stops, the screen closes and the service stops itself. onDestroy undoes the setup and waits
 * briefly for the worker thread.
 */
package com.samsung.android.watch.safety_assistance.service.call;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.common.data.EmergencyContact;
import com.samsung.android.watch.safety_assistance.common.define.TriggerType;
import com.samsung.android.watch.safety_assistance.service.call.incallservice.CallInfo;
import com.samsung.android.watch.safety_assistance.service.call.incallservice.CallInfoConstant;
import com.samsung.android.watch.safety_assistance.service.send.OutgoingType;
import com.samsung.android.watch.safety_assistance.service.tts.TtsService;
import com.samsung.android.watch.safety_assistance.service.util.CallOutgoingNumberRule;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CallSvc extends Hilt_CallSvc{

    /**
     * Package and connection service pairs that placeCall matches against phone accounts: the PSTN
     * pair for calls through the watch modem, the HFP pair for calls routed through the connected
     * phone.
     */
    private static final String PSTN_PACKAGE_NAME = "com.android.phone";
    private static final String PSTN_CONNECTION_SERVICE = "com.android.services.telephony.TelephonyConnectionService";
    private static final String HFP_PACKAGE_NAME = "com.samsung.android.clientconnection";
    private static final String HFP_CONNECTION_SERVICE = "com.samsung.android.clientconnection.hfp.HfpClientConnectionService";

    /**
     * Set only on STATE_ACTIVE and on an ended call that had been active; it lets the ended branch
     * tell a connected call from one that ended before connecting.
     */
    private CallInfoConstant.CallState mLastCallState;
    /**
     * Held so onDestroy can clear fall detection mode and unregister the callback; stays null if
     * no call was ever requested.
     */
    private CallInfo mCallInfo;
    /**
     * Both are looked up only in checkExistCallAndRequestEmergencyCall, so placeCall and the
     * callback rely on that method having run first.
     */
    private AudioManager mAudioManager;
    private TelecomManager mTelecomManager;
    private final String AudioMessageActivity = "com.samsung.android.watch.safety_assistance.ui.audioMessage.AudioMessageActivity";

    private final int AUDIO_OUTPUT_FLAG_INCALL_MUSIC = 0x10000; /* output stream to be sent as incall music on the downlink stream */
    private String mPrimaryPhoneNumber;
    private String mMakeCallText;
    /**
     * Read from the start intent and checked by the callback; only FALL_DETECTION opens the audio
     * message screen and plays TTS.
     */
    private TriggerType mTriggerType;
    /**
     * Worker that reads the outgoing route; onDestroy waits up to CALL_THREAD_JOIN_TIMEOUT_MS for
     * it.
     */
    private Thread mCallThread;
    private static final int CALL_THREAD_JOIN_TIMEOUT_MS = 2000;

    @Inject CallOutgoingNumberRule mCallOutgoingNumberRule;
    @Inject TtsService mTtsService;
    @Inject SafetyAssistanceUtil mSafetyAssistanceUtil;

    /**
     * Returns null, so the service cannot be bound and is driven only through start intents.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Dispatches on the intent action; a null intent, a null action or an unknown action does
     * nothing beyond the superclass result.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.HIT();

        if (intent != null) {
            String action = intent.getAction();
            Logger.i("action : " + action);

            if (action != null) {
                switch (action) {
                    case "com.samsung.android.watch.safety_assistance.action.START_TTS":
                        startTts(intent);
                        break;
                    case "com.samsung.android.watch.safety_assistance.action.UPDATE_TTS":
                        updateTts(intent);
                        break;
                    case "com.samsung.android.watch.safety_assistance.action.STOP_TTS":
                        mTtsService.stop();
                        break;
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Stores the trigger and number and readies TTS with the message text, then starts the call
     * only when a number was found; with no number, TTS is initialised and nothing else happens.
     */
    private void startTts(Intent intent){
        mTriggerType = (TriggerType) intent.getSerializableExtra("JobMode");
        mPrimaryPhoneNumber = getPrimaryPhoneNumber();

        String makeCallText = intent.getStringExtra("makeCallText");
        mMakeCallText = makeCallText;
        mTtsService.init(makeCallText);

        if(mPrimaryPhoneNumber != null){
            // The in-call component is enabled before the call is requested so it is in place when
            // the call starts.
            enableInCallSvc();

            checkExistCallAndRequestEmergencyCall();
        }
    }

    /**
     * Replaces the TTS text without starting a call or touching call state.
     */
    private void updateTts(Intent intent){
        String makeCallText = intent.getStringExtra("makeCallText");
        mMakeCallText = makeCallText;
        mTtsService.setText(makeCallText);
    }

    /**
     * Reacts to call state updates from CallInfo; it is registered before the call is placed, so
     * the first updates reach it.
     */
    private CallInfo.Callback mCallback = new CallInfo.Callback() {
        @Override
        public void onCallUpdated(CallInfoConstant.CallState callState) {
            Logger.d("CallInfo.Callback(): " + callState);

            if (callState == CallInfoConstant.CallState.STATE_ACTIVE) {
                mLastCallState = callState;
                if (mTriggerType == TriggerType.FALL_DETECTION) {
                    // Once a fall detection call connects, the audio message screen is opened and
                    // then TTS starts.
                    Intent intent = new Intent();
                    intent.setClassName(getPackageName(), AudioMessageActivity);
                    intent.setAction("com.samsung.android.watch.safety_assistance.action.ACTION_OPEN_AUDIO_MESSAGE");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);

                    Logger.d("STATE_ACTIVE. run TTS");
                    mTtsService.play(0);
                }
            } else if (callState == CallInfoConstant.CallState.STATE_ENDED) {
                // Cleanup runs only for a call that was active; a call that ends before connecting
                // skips it and just stops the service.
                if (mLastCallState == CallInfoConstant.CallState.STATE_ACTIVE) {
                    mLastCallState = callState;
                    if (mTriggerType == TriggerType.FALL_DETECTION) {
                        Logger.d("STATE_ENDED. stop TTS");
                        mTtsService.stop();

                        Intent intent = new Intent();
                        intent.setClassName(getPackageName(), AudioMessageActivity);
                        intent.setAction("com.samsung.android.watch.safety_assistance.action.ACTION_CLOSE_AUDIO_MESSAGE");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(intent);

                        // Clears the audio parameter set before the call; onDestroy clears it
                        // again in case this branch did not run.
                        mAudioManager.setParameters("fall_detection=false");
                    }
                }
                // Any ended call, connected or not, stops the service, which leads to onDestroy.
                stopSelf();
            }
        }
    };

    @Override
    public void onDestroy() {
        Logger.HIT();
        super.onDestroy();
        // Disables the in-call component that startTts enabled; this runs even if no call was
        // requested.
        disableInCallSvc();
        // Reverses the parameter set in checkExistCallAndRequestEmergencyCall for every call.
        if (mAudioManager != null) {
            mAudioManager.setParameters("fall_detection=false");
        }

        if(mCallInfo != null){
            mCallInfo.setFallDetectionMode(false);
            mCallInfo.unregisterCallback();
        }
        mTtsService.stop();

        if (mCallThread != null) {
            try {
                // Waits at most 2000 ms, so onDestroy cannot block indefinitely on the worker; an
                // interrupt is logged and ends the wait.
                mCallThread.join(CALL_THREAD_JOIN_TIMEOUT_MS);
            } catch (InterruptedException e) {
                Logger.e(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers for call updates and fetches the system services before requesting the call,
     * because the callback and placeCall use them.
     */
    private void checkExistCallAndRequestEmergencyCall(){
        mCallInfo = CallInfo.getInstance();
        mCallInfo.setFallDetectionMode(true);
        mCallInfo.registerCallback(mCallback);
        mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mTelecomManager = (TelecomManager) getApplicationContext().getSystemService(Context.TELECOM_SERVICE);

        if(mAudioManager != null){
            // Turned back to false when a connected fall detection call ends, and again in
            // onDestroy.
            mAudioManager.setParameters("fall_detection=true");
        }

        requestCall();
    }

    /**
     * Prefers the stored emergency_number preference; if it is absent, falls back to the first
     * saved emergency contact, and returns null when there are none. Example: no preference and
     * contacts [A, B] gives A's number.
     */
    private String getPrimaryPhoneNumber(){
        String primaryPhoneNumber = DataManager.getPrefData(getApplicationContext(), "emergency_number", null);
        if (primaryPhoneNumber == null) {
            ArrayList<EmergencyContact> contactList = DataManager.getPrefData(getApplicationContext());
            if (contactList.size() > 0) {
                Logger.d("Emergency contact exist.");
                primaryPhoneNumber = contactList.get(0).getNumber();
            }
        }
        return primaryPhoneNumber;
    }

    /**
     * Reads the outgoing route off the main thread, then posts the actual call to the main looper.
     * PHONE goes through the HFP service, WATCH through the modem service, and any other value
     * only logs an error.
     */
    private void requestCall(){
        Logger.HIT();
        mCallThread = new Thread(() -> {
            Logger.i("Run requestCall.");
            final OutgoingType type = mCallOutgoingNumberRule.getOutgoingType();
            Handler mainHandler = new Handler(getMainLooper());
            mainHandler.post(() -> {
                Logger.i("Call on mainthread");
                switch (type) {
                    case PHONE:
                        placeBTCall();
                        break;
                    case WATCH:
                        placeModemCall();
                        break;
                    default:
                        Logger.e("OutgoingType is invalid.");
                        break;
                }
            });
        });
        mCallThread.start();
    }

    private void placeBTCall() {
        Logger.HIT();
        placeCall(HFP_PACKAGE_NAME, HFP_CONNECTION_SERVICE);
    }

    private void placeModemCall() {
        Logger.HIT();
        placeCall(PSTN_PACKAGE_NAME, PSTN_CONNECTION_SERVICE);
    }

    /**
     * Places a tel call to the primary number; returns without calling if TelecomManager is
     * unavailable.
     */
    private void placeCall(String packageName, String connectionService) {

        if(mTelecomManager == null) {
            return;
        }

        ComponentName callComponent = new ComponentName(packageName, connectionService);

        Bundle callExtras = new Bundle();
        PhoneAccountHandle targetHandle = null;

        // Picks the first call-capable account whose component matches the requested pair; if none
        // matches, no account handle extra is added.
        List<PhoneAccountHandle> accountList = mTelecomManager.getCallCapablePhoneAccounts();
        for (PhoneAccountHandle handle : accountList) {
            if (callComponent.equals(handle.getComponentName())) {
                targetHandle = handle;
                break;
            }
        }

        if (targetHandle != null) {
            callExtras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, targetHandle);
        }

        Bundle phoneAccountExtras = new Bundle();
        // Marks the call as an SOS call through the outgoing call extras.
        phoneAccountExtras.putBoolean("com.samsung.telecom.extra.START_CALL_WITH_SOS_CALL",true);

        callExtras.putBundle(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS, phoneAccountExtras);
        mTelecomManager.placeCall(Uri.fromParts(PhoneAccount.SCHEME_TEL, mPrimaryPhoneNumber, null), callExtras);

        int currentVolumeSize = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        // lower the voice call volume step by step down to level 1
        for(int i=1; i < currentVolumeSize; i++) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, 0);
        }
        Logger.i("volume size: " + mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    /**
     * Turns on InCallServiceImpl without killing the app; disableInCallSvc reverses it in
     * onDestroy.
     */
    private void enableInCallSvc(){
        getApplicationContext().getPackageManager().setComponentEnabledSetting(
                new ComponentName(getApplicationContext(),
                        "com.samsung.android.watch.safety_assistance.service.call.incallservice.InCallServiceImpl"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    private void disableInCallSvc(){
        getApplicationContext().getPackageManager().setComponentEnabledSetting(
                new ComponentName(getApplicationContext(),
                        "com.samsung.android.watch.safety_assistance.service.call.incallservice.InCallServiceImpl"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    private boolean isAllSlotNoSim() {
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        return Stream.of(tm.getSimState(0),
                tm.getSimState(1))
                .map(this::isNoSimState)
                .reduce((noSim0, noSim1) -> noSim0 && noSim1).get();
    }

    private boolean isNoSimState(int simState) {
        switch(simState){
            case TelephonyManager.SIM_STATE_UNKNOWN:
            case TelephonyManager.SIM_STATE_ABSENT:
            case TelephonyManager.SIM_STATE_CARD_IO_ERROR:
                return true;
            default:
                return false;
        }
    }
}
