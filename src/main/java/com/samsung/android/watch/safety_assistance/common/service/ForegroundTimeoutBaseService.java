/*
 * Service base that stops itself when no new start request arrives within a timeout of 10 seconds
 * by default. Each onStartCommand cancels the pending timer and schedules onTimeout again with the
 * newest start id. It keeps its own Handler, separate from the parent's delayed-stop Handler.
 */
package com.samsung.android.watch.safety_assistance.common.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.samsung.android.watch.safety_assistance.common.Logger;

 public abstract class ForegroundTimeoutBaseService extends ForegroundBaseService {

    private Handler mHandler;
    /**
     * Changing this through setTimeout affects only timers scheduled by later start requests.
     */
    private long mTimeout = 10 * 1000;

    public ForegroundTimeoutBaseService() {
        mHandler = new Handler();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        restartTimerCallback(startId);
        return super.onStartCommand(intent, flags, startId);
    }

    private void restartTimerCallback(final int startId) {
        Logger.i("Reset timeout service : " + this.getClass().getSimpleName() + " / timeout : " + mTimeout);
        // Clears only this class's Handler, so delayed stops queued through stopSelfResultDelay
        // still run.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> onTimeout(startId), mTimeout);
    }

    protected void setTimeout(long timeoutMs) {
        mTimeout = timeoutMs;
    }

    public void onTimeout(int startId) {
        Logger.i("Timeout!! service : " + this.getClass().getSimpleName() + " / startId : " + startId);
        // Subclasses may override onTimeout; this default stops only if startId is still the
        // newest start.
        stopSelfResult(startId);
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
 }
