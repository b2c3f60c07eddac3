/*
 * Vibration subtype returning pattern index 103, shared with LocationShareFailed and
 * LocationShareStopped.
 */
package com.samsung.android.watch.safety_assistance.common.vibration.type;

import com.samsung.android.watch.safety_assistance.common.vibration.Vibration;

public class SendMessageFailed extends Vibration {
    @Override
    public int getPatternIndex() {
        return 103;
    }
}
