package com.samsung.android.watch.safety_assistance.service.util;

import com.samsung.android.watch.safety_assistance.service.send.OutgoingType;

/**
 * Decides how the messages of a request go out. Blocks until the phone's connection is known, so
 * it must not run on the main thread.
 */
public interface OutgoingNumberRule {
    /**
     * PHONE while the paired phone is connected, WATCH when the watch can send by its own modem,
     * else null (no route).
     */
    OutgoingType getOutgoingType();
}
