package com.samsung.android.watch.safety_assistance.service.util.alarm;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.system.SystemTime;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Schedules repeating exact alarms keyed by tag. Each delivery returns through AlarmReceiver,
 * which reschedules until the deadline stored in the intent passes or the tag is cancelled.
 */
public class AlarmImpl extends Alarm {
    private Context mContext;
    private AlarmManager mAlarmManager;
    private AlarmStorage mStorage;

    @Inject
    public AlarmImpl(
            @ApplicationContext Context context,
            AlarmStorage storage
    ) {
        mContext = context;
        mAlarmManager = getAlarmService();
        mStorage = storage;
    }

    /**
     *
     * Register alarm
     * @param tag : Tag for alarm request
     * @param interval : Intervals for notify the alarm
     * @param expired : Expired time until the alarm will be repeatable
     * @param listener : Listener for the alarm
     */
    @Override
    @SuppressLint("UnspecifiedImmutableFlag")
    public void registerAlarm(String tag, int interval, int expired, Listener listener) {
        Logger.HIT();
        // Each registration gets a fresh request code. All alarm intents share action and
        // component, and PendingIntent matching ignores extras, so the code is what keeps them
        // apart. Registering a tag again overwrites its stored code.
        int requestCode = mStorage.addRequest(tag);
        long now = SystemTime.currentTimeMillis();
        // expired is a duration from now, and the intent carries the absolute deadline. For
        // example, interval 60000 and expired 300000 registered at t give deliveries near t+60s
        // and t+120s, and so on, until one at or after t+300s reports expired.
        Intent intent = getAlarmIntent(tag, interval,now + expired, listener);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(now + interval, null);
        // setAlarmClock fires at an exact time even while the device idles.
        mAlarmManager.setAlarmClock(info, pendingIntent);
    }

    /**
     * Register an alarm with the same tag and listener for repeat
     * It is called from AlarmReceiver
     *
     * @param intent : Intent is from the AlarmReceiver
     */
    @Override
    @SuppressLint("UnspecifiedImmutableFlag")
    void registerNextAlarm(Intent intent) {
        Logger.HIT();
        AlarmIntentParser parser = new AlarmIntentParser(intent);
        // An expired or cancelled alarm is not rescheduled, which ends the chain.
        if (isExpired(intent)) {
            Logger.e("intent has been expired.");
            return;
        }
        // The received intent is posted again unchanged, so tag, deadline and listener carry over.
        // It keeps the tag's request code, so cancelAlarm still finds it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, mStorage.getId(parser.getTag()), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // The next time counts from this delivery, so delays add up across repeats.
        AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(SystemTime.currentTimeMillis() + parser.getInterval(), null);
        mAlarmManager.setAlarmClock(info, pendingIntent);
    }

    @Override
    @SuppressLint("UnspecifiedImmutableFlag")
    public void cancelAlarm(String tag) {
        int requestCode = mStorage.getId(tag);
        if (requestCode == AlarmStorage.INVALID_ID) {
            Logger.e("tag("+tag+") is not registered.");
            return;
        }

        // The tag leaves storage first. Even if no PendingIntent is found below, any later
        // delivery for this tag reads as expired.
        mStorage.remove(tag);
        // Extras take no part in PendingIntent matching, so placeholder interval, expiry and
        // listener still find the broadcast registered under requestCode.
        Intent intent = getAlarmIntent(tag, 0, 0, null);
        // FLAG_NO_CREATE only looks up and returns null rather than creating one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, requestCode, intent, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent == null) {
            Logger.e("tag("+tag+") is not registered for broadcast");
            return;
        }

        mAlarmManager.cancel(pendingIntent);
        Logger.i("tag("+tag+") has been cancelled.");
    }

    /**
     *
     * Check the alarm intent is expired
     *
     * A alarm was registered with a tag
     * Actually when we use AlarmManager it takes a request Code #see registerAlarm()
     * Alarm uses the request code as an id about each alarm
     * That's why we need to change the RequestCode whenever we register an alarm
     * and so we call it storage.
     * And for distinguish alarms, alarm use a tag as a key
     *
     * @param intent : Some intent that passes from AlarmReceiver
     * @return : true, if the intent has expired or false.
     */
    @Override
    public boolean isExpired(Intent intent) {
        AlarmIntentParser parser = new AlarmIntentParser(intent);
        String tag = parser.getTag();
        // A tag missing from storage was cancelled or never registered, and counts as expired. An
        // intent without the bundle gives tag "" and expiry 0 here.
        if (!mStorage.isAvailable(tag)) {
            return true;
        }

        long now = SystemTime.currentTimeMillis();
        long expired = parser.getExpiredTime();
        // A deadline equal to now already counts as expired.
        if (expired <= now) {
            Logger.i("alarm("+tag+") has been expired.");
            return true;
        }
        return false;
    }

    /**
     *
     * Generate an Intent that to be used as Alarm
     * @param tag : Tag for alarm request
     * @param interval : Interval for notify the alarm
     * @param expired : Expired time for check
     * @param listener : Listener to notify the event of the alarm
     * @return : Intent for alarm
     */
    protected Intent getAlarmIntent(String tag, int interval, long expired, Listener listener) {
        // The explicit component in this package means only AlarmReceiver gets the broadcast.
        AlarmIntentBuilder builder = new AlarmIntentBuilder(mContext);
        builder
                .setAction(AlarmConstant.RECEIVER_ACTION_ALARM)
                .setClassName(AlarmReceiver.class.getName())
                .setInterval(interval)
                .setExpiredTime(expired)
                .setTag(tag);
        // With no listener entry, the receiver drops the delivery and does not reschedule.
        if (listener != null) {
            builder.setListener(listener);
        }
        return builder.build();
    }

    /**
    *
    * Get a Android system alarm service
    * @return : Android AlarmManager
     */
    protected AlarmManager getAlarmService() {
        return (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }
}
