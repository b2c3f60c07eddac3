/*
 * Vibration subtype returning pattern index 71, the same value LocationShareSuccess and
 * StartSendMessage return.
 */
package com.samsung.android.watch.safety_assistance.common.vibration.type;

import com.samsung.android.watch.safety_assistance.common.vibration.Vibration;

public class LocationSharing extends Vibration {
    @Override
    public int getPatternIndex() {
        return 71;
    }
}
