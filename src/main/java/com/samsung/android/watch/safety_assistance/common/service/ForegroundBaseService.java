/*
 * Base for started-only services that show the SOS notification when created and can stop
 * themselves after a delay. Subclasses pass their start id to stopSelfResultDelay, and the stop
 * runs later on a Handler. onDestroy drops any pending stop so none runs after the service is
 * gone.
 */
package com.samsung.android.watch.safety_assistance.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.R;
import com.samsung.android.watch.safety_assistance.common.notification.SafetyAssistanceNotification;

public abstract class ForegroundBaseService extends Service {
    private Handler mHandler;
    /**
     * Default delay of 5000 ms used by the one-argument stopSelfResultDelay.
     */
    private static long STOP_DELAY_MS = 5000;

    public ForegroundBaseService(){
        // The no-argument Handler binds to the looper of the thread running the constructor, so
        // delayed stops run on that thread.
        mHandler = new Handler();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only by start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SafetyAssistanceNotification.startNotification(this,
                "com.samsung.android.watch.safety_assistance.action.SAFETY_MESSAGE_TRIGGER",
                getString(R.string.sos), getString(R.string.sos));
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected void stopSelfResultDelay(int startId) {
        stopSelfResultDelay(startId, STOP_DELAY_MS);
    }

    protected void stopSelfResultDelay(final int startId, long delay) {
        Logger.d("Stop request " + this.getClass().getSimpleName() + " / id : " + startId);
        mHandler.postDelayed(() -> {
            Logger.d("Stop " + this.getClass().getSimpleName() + " / id : " + startId);
            // stopSelfResult stops the service only if startId is still the latest start id, so a
            // start that arrives during the delay keeps the service alive.
            stopSelfResult(startId);
        }, delay);
    }
}
