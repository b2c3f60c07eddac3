/*
 * Chooses the action button a notification gets: none, stop, or stop sharing.
 */
package com.samsung.android.watch.safety_assistance.common.notification;

public enum NotiButtonType {
    NONE,
    STOP,
    STOP_SHARING
}
