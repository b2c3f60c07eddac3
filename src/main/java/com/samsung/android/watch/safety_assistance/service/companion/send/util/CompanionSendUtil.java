/*
 * Contract for reading this device's identifier and for turning an incoming Intent into a Data
 * message object.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.util;

import android.content.Intent;

import com.samsung.android.watch.safety_assistance.service.companion.send.data.Data;

public interface CompanionSendUtil {
    String getDeviceId();
    Data generateData(Intent intent);
}
