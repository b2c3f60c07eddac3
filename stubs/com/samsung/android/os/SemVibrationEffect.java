package com.samsung.android.os;

import android.os.VibrationEffect;

/**
 * Stand-in for the members the watch platform adds to VibrationEffect: a platform pattern index
 * becomes a real waveform, distinct per index.
 */
public class SemVibrationEffect {
    public enum SemMagnitudeType {
        TYPE_TOUCH
    }

    public static VibrationEffect semCreateWaveform(int index, int repeat, SemMagnitudeType type) {
        // index 3 gives on 130 ms, index 80 gives on 900 ms: each pattern buzzes for its own length
        return VibrationEffect.createWaveform(new long[] {0, 100 + 10L * index}, repeat);
    }
}
