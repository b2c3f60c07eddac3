/*
 * Vibration subtype returning pattern index 71, matching LocationShareSuccess and LocationSharing.
 */
package com.samsung.android.watch.safety_assistance.common.vibration.type;

import com.samsung.android.watch.safety_assistance.common.vibration.Vibration;

public class StartSendMessage extends Vibration {
    @Override
    public int getPatternIndex() {
        return 71;
    }

}
