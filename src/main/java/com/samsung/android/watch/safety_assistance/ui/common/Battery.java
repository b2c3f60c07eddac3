/*
 * Reads the battery percentage from the sticky battery-changed broadcast. Battery(context) stores
 * that intent by registering a null receiver, and getBatteryLevel then reads level and scale from
 * it, so Battery(context) has to run first.
 */
package com.samsung.android.watch.safety_assistance.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.samsung.android.watch.safety_assistance.common.Logger;

public class Battery {

    Intent mBatteryStatus;

    public void Battery(Context context) {
        Logger.HIT();
        mBatteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public int getBatteryLevel() {
        Logger.HIT();
        int level = 0;
        int batteryLevel = mBatteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = mBatteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // A missing or zero scale would divide by zero, so the result stays 0 and the scale is
        // logged.
        if (scale > 0) {
            // The percentage EXTRA_LEVEL * 100 / EXTRA_SCALE: level 80 of scale 100 gives 80.
            level = batteryLevel * 100 / scale;
        } else {
            Logger.e("scale is " + scale);
        }

        return level;
    }

}
