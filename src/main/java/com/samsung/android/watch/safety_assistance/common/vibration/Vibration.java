/*
 * Base type whose subclasses each supply a haptic pattern index for VibrationPlayer.
 */
package com.samsung.android.watch.safety_assistance.common.vibration;

public abstract class Vibration {
    public abstract int getPatternIndex();
}
