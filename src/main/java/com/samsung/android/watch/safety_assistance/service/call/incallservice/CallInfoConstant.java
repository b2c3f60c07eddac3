/*
 * Defines CallState, the reduced set of call states that CallInfo.getState maps telecom states
 * into.
 */
package com.samsung.android.watch.safety_assistance.service.call.incallservice;

public class CallInfoConstant {
    public enum CallState {
        STATE_UNKNOWN,
        STATE_SELECT_ACCOUNT,
        STATE_INCOMING,
        STATE_OUTGOING,
        STATE_ACTIVE,
        STATE_HOLDING,
        STATE_ENDED
    }
}
