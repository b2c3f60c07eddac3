/*
 * Keys shared by the intent builder and parser: the broadcast action, the extra that holds the
 * alarm bundle, and the keys inside that bundle.
 */
package com.samsung.android.watch.safety_assistance.service.util.alarm;

public class AlarmConstant {
    public static final String RECEIVER_ACTION_ALARM = "com.samsung.android.watch.safety_assistance.action.ALARM";
    public static final String RECEIVER_INTENT_DATA_BUNDLE = "bundle";

    public static class Bundle {
        public static final String INTERVAL = "interval";
        public static final String EXPIRED = "expired";
        public static final String LISTENER = "listener";
        public static final String TAG = "tag";
    }
}
