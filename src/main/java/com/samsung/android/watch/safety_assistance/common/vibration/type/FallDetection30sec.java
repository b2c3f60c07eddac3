/*
 * Vibration subtype whose getPatternIndex override always returns the fixed pattern index 81.
 */
package com.samsung.android.watch.safety_assistance.common.vibration.type;

import com.samsung.android.watch.safety_assistance.common.vibration.Vibration;

public class FallDetection30sec extends Vibration {

    @Override
    public int getPatternIndex() {
        return 81;
    }
}
