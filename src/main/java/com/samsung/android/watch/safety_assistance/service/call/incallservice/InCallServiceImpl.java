/*
 * Telecom in-call service that forwards every added and removed call to the CallInfo singleton,
 * which filters and follows them. A bind succeeds only while CallInfo's fall-detection flag is
 * set.
 */
package com.samsung.android.watch.safety_assistance.service.call.incallservice;

import android.content.Intent;
import android.os.IBinder;
import android.telecom.Call;
import android.telecom.InCallService;

import com.samsung.android.watch.safety_assistance.common.Logger;

public class InCallServiceImpl extends InCallService {

    @Override
    public IBinder onBind(Intent intent) {
        Logger.HIT();
        Logger.d("CallInfo is called(" + CallInfo.getInstance().isFallDetectionEnabled() + ")");

        // Returning null refuses the bind, so the platform gets no binder and no calls are
        // delivered to this service while fall detection is off.
        if (CallInfo.getInstance().isFallDetectionEnabled()) {
            return super.onBind(intent);
        } else {
            return null;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.HIT();

        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.HIT();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        Logger.HIT();

        CallInfo.getInstance().onCallAdded(call);
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        Logger.HIT();

        CallInfo.getInstance().onCallRemoved(call);
    }
}
