package com.samsung.android.watch.safety_assistance.service.util;

import com.samsung.android.watch.safety_assistance.service.send.OutgoingType;

/**
 * Decides how the emergency call goes out. Blocks until the phone's connection is known, so it
 * must not run on the main thread.
 */
public interface CallOutgoingNumberRule {
    /**
     * PHONE through the phone over Bluetooth (HFP), WATCH through the watch's modem, else null
     * (no call).
     */
    OutgoingType getOutgoingType();
}
