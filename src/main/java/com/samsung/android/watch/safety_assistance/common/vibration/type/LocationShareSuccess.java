/*
 * Vibration subtype returning pattern index 71, shared with LocationSharing and StartSendMessage.
 */
package com.samsung.android.watch.safety_assistance.common.vibration.type;

import com.samsung.android.watch.safety_assistance.common.vibration.Vibration;

public class LocationShareSuccess extends Vibration {
    @Override
    public int getPatternIndex() {
        return 71;
    }
}
