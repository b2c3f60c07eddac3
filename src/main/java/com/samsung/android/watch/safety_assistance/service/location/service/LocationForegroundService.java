package com.samsung.android.watch.safety_assistance.service.location.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.service.ForegroundTimeoutBaseService;

/**
 * ForegroundService of Location.
 */
public class LocationForegroundService extends ForegroundTimeoutBaseService {
    /**
     * When the start intent lacks the extra, the default of 30,000 ms (30 seconds) applies.
     */
    private static String TIMEOUT_KEY = "TIMEOUT_KEY";
    private static long TIMEOUT = 30000;
    private Handler mHandler = new Handler();

    @Override
    public void onCreate() {
        Logger.HIT();
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The timeout is taken from the start intent before the base service handles this start.
        setTimeout(intent.getLongExtra(TIMEOUT_KEY, TIMEOUT));
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTimeout(int startId) {
        Logger.HIT();
        super.onTimeout(startId);
    }

    @Override
    public void onDestroy() {
        Logger.HIT();
        super.onDestroy();
    }


    /**
     * Starts this foreground service. The service ends after the specified time.
     *
     * @param context Context.
     * @param time    service duration time (millisecond).
     * @return true : service is started.
     */
    public static boolean startForegroundService(Context context, long time) {
        // Zero or negative durations are refused without starting anything, and false tells the
        // caller that nothing was started.
        if (time <= 0) {
            Logger.e("timeoutMs must be greater than 0");
            return false;
        }
        Intent intent = new Intent(context, LocationForegroundService.class);
        intent.putExtra(TIMEOUT_KEY, time);
        // Android requires a service started this way to call startForeground promptly, or the app
        // is stopped.
        context.startForegroundService(intent);
        return true;
    }

    /**
     * Stops this foreground service.
     *
     * @param context Context.
     * @return true : service is stopped.
     */
    public static boolean stopForegroundService(Context context) {
        // Always reports true, even when the service was not running, because the result of
        // stopService is ignored.
        context.stopService(new Intent(context, LocationForegroundService.class));
        return true;
    }
}
