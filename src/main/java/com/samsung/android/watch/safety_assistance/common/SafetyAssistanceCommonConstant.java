/*
 * Defines the numeric app states, from APP_STATE_NONE at 0 through APP_STATE_ON_DESTROY at 9, and
 * the four confirmation outcomes in Confirm. SafetyAssistanceUtilImpl stores the app state in
 * preferences and returns APP_STATE_NONE when none is stored.
 */
package com.samsung.android.watch.safety_assistance.common;

import androidx.annotation.IntDef;

public class SafetyAssistanceCommonConstant {
    public static final int APP_STATE_NONE = 0;

    public static final int APP_STATE_TRIGGERED = 1;
    public static final int APP_STATE_START_SERVICE = 2;
    public static final int APP_STATE_FD_COUNTDOWN = 3;

    public static final int APP_STATE_SENDING_COUNTDOWN = 4;
    public static final int APP_STATE_SENDING_FIRST_MESSAGE = 5;
    public static final int APP_STATE_TRACK_LOCATION= 6;
    public static final int APP_STATE_SENDING_LOCATION_MESSAGE = 7;

    public static final int APP_STATE_STOP_REQUESTED = 8;
    public static final int APP_STATE_ON_DESTROY = 9;

    public static class Confirm {
        public static final int UNDECIDED = 0;
        public static final int CONFIRMED = 1;
        public static final int CANCELED = 2;
        public static final int EXPIRED = 3;
    }

    @IntDef({ Confirm.UNDECIDED, Confirm.CONFIRMED, Confirm.CANCELED, Confirm.EXPIRED})
    public @interface ConfirmStatus {}
}
