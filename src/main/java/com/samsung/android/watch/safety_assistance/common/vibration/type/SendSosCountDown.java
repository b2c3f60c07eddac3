/*
 * Vibration subtype returning pattern index 3, the lowest index among these fixed subtypes.
 */
package com.samsung.android.watch.safety_assistance.common.vibration.type;

import com.samsung.android.watch.safety_assistance.common.vibration.Vibration;

public class SendSosCountDown extends Vibration {
    @Override
    public int getPatternIndex() {
        return 3;
    }

}
