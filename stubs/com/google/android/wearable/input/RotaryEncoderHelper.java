package com.google.android.wearable.input;

import android.view.MotionEvent;

/**
 * Stand-in for the wearable support library's RotaryEncoderHelper (not served): reads the bezel's
 * scroll axis from the motion event.
 */
public class RotaryEncoderHelper {
    public static float getRotaryAxisValue(MotionEvent event) {
        return event.getAxisValue(MotionEvent.AXIS_SCROLL);
    }
}
