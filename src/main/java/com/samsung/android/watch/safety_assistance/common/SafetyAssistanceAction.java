/*
 * Holds the Intent action strings used to open screens, trigger the fall-detection, safety-message
 * and boot flows, open and close audio messages, drive text-to-speech, handle a secret code and
 * quit an emergency. Intent filters compare action strings exactly, so changing a value here stops
 * delivery to any filter or check that still uses the old text.
 */
package com.samsung.android.watch.safety_assistance.common;

public class SafetyAssistanceAction {
    public static final String ACTION_OPEN_FD_ACTIVITY = "com.samsung.android.watch.safety_assistance.action.OPEN_FD";
    public static final String ACTION_OPEN_SAFETY_ACTIVITY = "com.samsung.android.watch.safety_assistance.action.OPEN_SAFETY";
    public static final String ACTION_OPEN_SETTINGS = "com.samsung.android.watch.safety_assistance.action.OPEN_SETTINGS";

    public static final String ACTION_FALL_DETECTION_TRIGGER =
            "com.samsung.android.watch.safety_assistance.action.FALL_DETECTION_TRIGGER";

    public static final String ACTION_SAFETY_MESSAGE_TRIGGER =
            "com.samsung.android.watch.safety_assistance.action.SAFETY_MESSAGE_TRIGGER";

    public static final String ACTION_ON_BOOT_TRIGGER =
            "com.samsung.android.watch.safety_assistance.action.ON_BOOT_TRIGGER";

    /**
     * Unlike most values here, this string itself contains ACTION_ after the action prefix, and it
     * has to be matched exactly as written.
     */
    public static final String ACTION_OPEN_AUDIO_MESSAGE =
            "com.samsung.android.watch.safety_assistance.action.ACTION_OPEN_AUDIO_MESSAGE";

    public static final String ACTION_CLOSE_AUDIO_MESSAGE =
            "com.samsung.android.watch.safety_assistance.action.ACTION_CLOSE_AUDIO_MESSAGE";

    /**
     * Uses a different prefix from every other action in this class.
     */
    public static final String ACTION_SECRET_CODE = "com.samsung.android.action.SECRET_CODE";

    public static final String ACTION_START_TTS = "com.samsung.android.watch.safety_assistance.action.START_TTS";
    public static final String ACTION_UPDATE_TTS = "com.samsung.android.watch.safety_assistance.action.UPDATE_TTS";
    public static final String ACTION_STOP_TTS = "com.samsung.android.watch.safety_assistance.action.STOP_TTS";

    public static final String ACTION_QUIT_EMERGENCY = "com.samsung.android.watch.safety_assistance.action.QUIT_EMERGENCY";
}
