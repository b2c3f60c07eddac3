package com.samsung.android.watch.safety_assistance.service.location.alarm;

import android.content.Context;
import android.os.Parcelable;

/**
 * Repeat the listener callback to receive location at regular intervals.
 */
public interface LocationAlarm {

    /**
     * Interface definition for a callback to be invoked when periodic reception has been established.
     */
    interface Listener extends Parcelable {
        /**
         * Called when the alarm is received.
         *
         * @param context Application context.
         */
        void onReceived(Context context);

        /**
         * Called when the end time is expired.
         *
         * @param context Application context.
         */
        void onExpired(Context context);
    }

    /** Alarm period (millisecond) */
    int INTERVAL_MS = 15 * 60 * 1000;
    /** Timer duration (millisecond). 24 hours */
    int END_TIME = 24 * 60 * 60 * 1000;

    /**
     * Start receiving repetitive alarm.
     *
     * @param endTime Absolute time in UTC when the alarm expires.
     * @param listener The listener to be notified when the alarm is received.
     */
    void startAlarm(long endTime, Listener listener);

    /**
     * Stop alarm.
     */
    void stopAlarm();

    /**
     * Set the alarm end time, absolute time in UTC.
     *
     * @param time Time in milliseconds. If '0' is set, it does not end.
     */
    void setEndTime(long time);

    /**
     * Get the alarm end time, absolute time in UTC.
     *
     * @return Time in milliseconds. If the alarm is not set, it is returned as '0'.
     */
    long getEndTime();
}
