/*
 * Starts SafetyAssistanceService as a foreground service with an on-boot action when the device's
 * lazy boot-complete broadcast arrives. Every received action is logged, and any other action is
 * ignored.
 */
package com.samsung.android.watch.safety_assistance.service.onBoot;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService;

public class BootReceiver extends Hilt_BootReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs the base class first, which is where Hilt injects this receiver's dependencies.
        super.onReceive(context, intent);
        String action = intent.getAction();
        Logger.i("action: " + action);

        if(action.equals("com.samsung.intent.action.LAZY_BOOT_COMPLETE")) {
            Logger.i("Boot completed");
            Intent startIntent = new Intent(context, SafetyAssistanceService.class);
            startIntent.setAction("com.samsung.android.watch.safety_assistance.action.ON_BOOT_TRIGGER");
            context.startForegroundService(startIntent);
        }
    }
}
