/*
 * Chooses the vibration played after a notification is posted; NO_VIBRATION plays nothing.
 */
package com.samsung.android.watch.safety_assistance.common.notification;

public enum NotiVibrationType {
    NO_VIBRATION,
    MESSAGE_SEND_FAILED,
    LOCATION_SHARING,
    LOCATION_SHARING_SUCCESS,
    LOCATION_SHARING_FAILED,
    SHARE_LOCATION_STOPPED
}
