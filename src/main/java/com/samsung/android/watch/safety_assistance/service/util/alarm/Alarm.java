/*
 * Abstract alarm contract: callers register a repeating alarm under a tag with an interval and an
 * expiry, cancel it by tag, and check whether a delivered intent has expired.
 */
package com.samsung.android.watch.safety_assistance.service.util.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

public abstract class Alarm {
    public interface Listener extends Parcelable {
        void onReceived(Context context);
        void onExpired(Context context);
    }

    public abstract void registerAlarm(String tag, int interval, int expired, Listener listener);
    abstract void registerNextAlarm(Intent intent);
    public abstract void cancelAlarm(String tag);
    public abstract boolean isExpired(Intent intent);
}
