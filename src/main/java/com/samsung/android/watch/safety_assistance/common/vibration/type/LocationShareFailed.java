/*
 * Vibration subtype returning pattern index 103, the same value as LocationShareStopped and
 * SendMessageFailed.
 */
package com.samsung.android.watch.safety_assistance.common.vibration.type;

import com.samsung.android.watch.safety_assistance.common.vibration.Vibration;

public class LocationShareFailed extends Vibration {
    @Override
    public int getPatternIndex() {
        return 103;
    }
}
