/*
 * Names the two kinds of event that can set off an SOS flow.
 */
package com.samsung.android.watch.safety_assistance.common.define;

public enum TriggerType {
    SOS_MESSAGE,
    FALL_DETECTION
}
