package com.samsung.android.view;

/**
 * Stand-in for HapticFeedbackConstants.semGetVibrationIndex of the watch platform: the pattern
 * index is the platform's index.
 */
public class SemHapticFeedbackConstants {
    public static int semGetVibrationIndex(int patternIndex) {
        return patternIndex;
    }
}
