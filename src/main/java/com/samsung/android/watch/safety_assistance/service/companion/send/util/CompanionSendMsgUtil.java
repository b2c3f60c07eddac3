/*
 * Starts CompanionSendService as a foreground service and passes it the given JSON string in the
 * "data" extra, logging the payload first.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.util;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.CompanionSendService;

public class CompanionSendMsgUtil {
    public static void sendJsonToCompanionSendService(Context context, String json) {
        Intent intent = new Intent(context, CompanionSendService.class);

        intent.putExtra("data", json);
        Logger.d("" + json);

        // Android expects a service started this way to call startForeground shortly after it
        // starts.
        context.startForegroundService(intent);
    }
}
