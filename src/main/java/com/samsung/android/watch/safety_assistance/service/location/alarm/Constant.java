package com.samsung.android.watch.safety_assistance.service.location.alarm;

/**
 * Keys shared by the location alarm. END_TIME lives in the private preference file named here, and
 * a stored 0 means no end time is set.
 */
class Constant {
    /** Broadcast intent action of timer. */
    public static final String RECEIVER_ACTION_ALARM = "com.samsung.android.watch.safety_assistance.action.LOCATION_ALARM";
    /** Data to include in the broadcast message. */
    public static final String RECEIVER_INTENT_DATA_BUNDLE = "bundle";
    /** Preference file name */
    public static final String PREFERENCE_NAME = "location_alarm_storage";

    public static class Bundle {
        /** Bundle key of listener. */
        public static final String LISTENER = "listener";
    }

    public static class Preference {
        /** Preference key of timer end time. */
        public static final String END_TIME = "end_time";
    }
}
