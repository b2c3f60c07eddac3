package com.samsung.android.watch.safety_assistance.service.util.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.VisibleForTesting;

import com.samsung.android.watch.safety_assistance.common.Logger;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Receives alarm broadcasts, notifies the listener carried in the intent, and asks Alarm for the
 * next delivery.
 */
@AndroidEntryPoint(BroadcastReceiver.class)
public class AlarmReceiver extends Hilt_AlarmReceiver {
    @Inject
    Alarm mAlarm;

    @VisibleForTesting
    AlarmReceiver(Alarm alarm) {
        mAlarm = alarm;
    }

    public AlarmReceiver() { }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The Hilt base class injects mAlarm here, so this call must come before mAlarm is used.
        super.onReceive(context, intent);
        Logger.HIT();
        if (intent == null) {
            Logger.e("intent is null");
            return;
        }
        AlarmIntentParser parser = new AlarmIntentParser(intent);
        String action = parser.getAction();
        if (action == null) {
            Logger.e("Action is null");
            return;
        }
        Logger.d("Action : " + action);
        // Other actions are ignored.
        if (action.equals(AlarmConstant.RECEIVER_ACTION_ALARM)) {
            notify(context, intent, parser.getListener());
        }
    }

    /**
     *
     * Notify an alarm
     * Check the alarm expired. A alarm should be checked it. And if expired occurs, need to notify an expired event,
     * and finish the alarm.
     *
     * @param context : Context for receiving
     * @param intent : Intent from Android caller
     * @param listener : Listener sent from the caller application
     */
    private void notify(Context context, Intent intent, Alarm.Listener listener) {
        Logger.HIT();
        // With no listener there is nothing to notify, and the alarm is not rescheduled either.
        if (listener == null) {
            return;
        }
        // An expired alarm gets onExpired once and stops. A live one notifies first and then
        // schedules the next delivery.
        if (mAlarm.isExpired(intent)) {
            listener.onExpired(context);
        } else {
            listener.onReceived(context);
            mAlarm.registerNextAlarm(intent);
        }
    }
}
