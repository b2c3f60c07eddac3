/*
 * Singleton that follows calls started with the EXTRA_SOS_CALL intent extra and forwards their
 * state changes to one listener. InCallServiceImpl passes every added and removed call here.
 * onCallAdded keeps a call and registers mCallInfoCallback only when isRequestedCall finds the
 * extra set, and onCallRemoved unregisters it under the same test. Each state change is mapped by
 * getState to a CallState and delivered to the Callback set through registerCallback, if any. The
 * fall-detection flag is also held here, and InCallServiceImpl reads it to decide whether to bind
 * at all.
 */
package com.samsung.android.watch.safety_assistance.service.call.incallservice;

import android.os.Bundle;
import android.telecom.Call;

import com.samsung.android.watch.safety_assistance.common.Logger;

public class CallInfo {
    /**
     * Receives the mapped call state; only one is held at a time, so a later registerCallback
     * replaces the earlier receiver.
     */
    public interface Callback {
        void onCallUpdated(CallInfoConstant.CallState state);
    }

    /**
     * Intent extra key whose boolean value marks a call as one this class should follow.
     */
    private static final String EXTRA_SOS_CALL = "com.samsung.telecom.extra.START_CALL_WITH_SOS_CALL";

    private Callback mCallback;
    /**
     * Most recent call accepted by onCallAdded; each later accepted call replaces it.
     */
    private Call mCall;
    /**
     * Defaults to false, so InCallServiceImpl refuses to bind until setFallDetectionMode(true) has
     * been called.
     */
    private boolean mEnabled;

    private static CallInfo mInstance = null;

    /**
     * Creates the shared instance on first use; the private constructor leaves this as the only
     * way to obtain one.
     */
    public static CallInfo getInstance() {
        if (mInstance == null) {
            mInstance = new CallInfo();
        }
        return mInstance;
    }

    private CallInfo() {

    }

    /**
     * Telecom callback attached to each accepted call; only state changes reach mCallback, while
     * detail changes and destruction do nothing beyond the superclass call and Logger.HIT.
     */
    private Call.Callback mCallInfoCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            super.onStateChanged(call, state);
            Logger.HIT();

            // State changes that arrive before registerCallback or after unregisterCallback are
            // dropped.
            if (mCallback != null) {
                mCallback.onCallUpdated(getState(state));
            }
        }

        @Override
        public void onDetailsChanged(Call call, Call.Details details) {
            super.onDetailsChanged(call, details);
            Logger.HIT();
        }

        @Override
        public void onCallDestroyed(Call call) {
            super.onCallDestroyed(call);
            Logger.HIT();
        }
    };

    public void onCallAdded(Call call) {
        Logger.HIT();

        // Calls without the SOS extra are ignored, so no callback is attached to them and their
        // states never reach mCallback.
        if (isRequestedCall(call)) {
            Logger.i("register call object to CallInfo");
            mCall = call;
            call.registerCallback(mCallInfoCallback);
        }
    }

    public void onCallRemoved(Call call) {
        Logger.HIT();

        // Uses the same test as onCallAdded, so unregistering mirrors registration.
        if (isRequestedCall(call)) {
            Logger.i("unRegister call object to CallInfo");
            call.unregisterCallback(mCallInfoCallback);
        }
    }

    public void registerCallback(Callback callback) {
        Logger.HIT();
        mCallback = callback;
    }

    public void unregisterCallback() {
        Logger.HIT();
        mCallback = null;
    }

    /**
     * Folds telecom states into fewer buckets: STATE_DIALING and STATE_CONNECTING both give
     * STATE_OUTGOING, and STATE_DISCONNECTING and STATE_DISCONNECTED both give STATE_ENDED. A
     * state not listed, such as STATE_NEW, gives STATE_UNKNOWN.
     */
    public CallInfoConstant.CallState getState(int state) {
        CallInfoConstant.CallState stateEnum = CallInfoConstant.CallState.STATE_UNKNOWN;

        switch (state) {
            case Call.STATE_SELECT_PHONE_ACCOUNT:
                Logger.d("STATE_SELECT_PHONE_ACCOUNT");
                stateEnum = CallInfoConstant.CallState.STATE_SELECT_ACCOUNT;
                break;

            case Call.STATE_DIALING:
            case Call.STATE_CONNECTING:
                Logger.d("STATE_OUTGOING");
                stateEnum = CallInfoConstant.CallState.STATE_OUTGOING;
                break;

            case Call.STATE_RINGING:
                Logger.d("STATE_INCOMING");
                stateEnum = CallInfoConstant.CallState.STATE_INCOMING;
                break;

            case Call.STATE_ACTIVE:
                Logger.d("STATE_ACTIVE");
                stateEnum = CallInfoConstant.CallState.STATE_ACTIVE;
                break;

            case Call.STATE_HOLDING:
                Logger.d("STATE_HOLDING");
                stateEnum = CallInfoConstant.CallState.STATE_HOLDING;
                break;

            case Call.STATE_DISCONNECTED:
            case Call.STATE_DISCONNECTING:
                Logger.d("STATE_ENDED");
                stateEnum = CallInfoConstant.CallState.STATE_ENDED;
                break;

            default:
                stateEnum = CallInfoConstant.CallState.STATE_UNKNOWN;
                break;
        }

        return stateEnum;
    }

    public boolean isFallDetectionEnabled() {
        Logger.HIT();
        Logger.d("enabled: " + mEnabled);

        return mEnabled;
    }

    /**
     * Only later binds see the change, because InCallServiceImpl reads the flag in onBind.
     */
    public void setFallDetectionMode(boolean enabled) {
        Logger.HIT();
        Logger.d("enabled: " + enabled);

        mEnabled = enabled;
    }

    /**
     * Needs both intent extras on the call details and a true EXTRA_SOS_CALL; a missing key reads
     * as false through Bundle.getBoolean's default.
     */
    private boolean isRequestedCall(Call call) {
        // check requester is from safety assistance
        Bundle extras = call.getDetails().getIntentExtras();
        return extras != null && extras.getBoolean(EXTRA_SOS_CALL);
    }
}
