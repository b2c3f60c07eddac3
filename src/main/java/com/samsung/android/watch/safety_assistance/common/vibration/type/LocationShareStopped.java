/*
 * Vibration subtype returning pattern index 103, shared with LocationShareFailed and
 * SendMessageFailed.
 */
package com.samsung.android.watch.safety_assistance.common.vibration.type;

import com.samsung.android.watch.safety_assistance.common.vibration.Vibration;

public class LocationShareStopped extends Vibration {
    @Override
    public int getPatternIndex() {
        return 103;
    }
}
