/*
 * Vibration subtype whose getPatternIndex returns the fixed index 80, one below
 * FallDetection30sec's 81.
 */
package com.samsung.android.watch.safety_assistance.common.vibration.type;

import com.samsung.android.watch.safety_assistance.common.vibration.Vibration;

public class FallDetection60sec extends Vibration {

    @Override
    public int getPatternIndex() {
        return 80;
    }

}
