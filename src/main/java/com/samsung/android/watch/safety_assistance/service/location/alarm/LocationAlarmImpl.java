/*
 * Schedules a repeating location alarm through the shared Alarm utility and keeps its end time in
 * private shared preferences. startAlarm stores the end time, then registers a wrapped listener
 * under one fixed tag. stopAlarm clears the stored time to 0 and cancels by that same tag. The
 * nested wrapper adapts a LocationAlarm.Listener to Alarm.Listener and carries it through a
 * Parcel, so callbacks reach the caller's listener once it is rebuilt.
 */
package com.samsung.android.watch.safety_assistance.service.location.alarm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.util.alarm.Alarm;

import javax.inject.Inject;

public class LocationAlarmImpl implements LocationAlarm {
    /**
     * The same tag is used to register and to cancel, which is how stopAlarm finds the alarm that
     * startAlarm set.
     */
    private static final String ALARM_TAG = "LocationAlarm";

    protected static class Listener implements Alarm.Listener {
        public static final Parcelable.Creator<LocationAlarmImpl.Listener> CREATOR = new Parcelable.Creator<LocationAlarmImpl.Listener>() {
            @Override
            public LocationAlarmImpl.Listener createFromParcel(Parcel in) {
                return new LocationAlarmImpl.Listener(in);
            }

            @Override
            public LocationAlarmImpl.Listener[] newArray(int size) {
                return new LocationAlarmImpl.Listener[size];
            }
        };

        private LocationAlarm.Listener mListener;

        public Listener(LocationAlarm.Listener listener) {
            mListener = listener;
        }

        public Listener(Parcel in) {
            // Reads back the single listener written by writeToParcel; the class loader of
            // LocationAlarm.Listener lets the concrete listener class be loaded.
            mListener = in.readParcelable(LocationAlarm.Listener.class.getClassLoader());
        }

        @Override
        public void onReceived(Context context) {
            mListener.onReceived(context);
        }

        @Override
        public void onExpired(Context context) {
            mListener.onExpired(context);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mListener, 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    private Context mContext;
    private Alarm mAlarm;

    @Inject
    public LocationAlarmImpl(Context context, Alarm alarm) {
        mContext = context;
        mAlarm = alarm;
    }

    @Override
    public void startAlarm(long endTime, LocationAlarm.Listener listener) {
        Logger.HIT();
        // Saved before registering, so getEndTime already shows the end. A full day of
        // 86,400,000 ms in 900,000 ms steps is about 96 callbacks.
        setEndTime(endTime);
        // The third argument is the remaining duration, endTime minus now, narrowed to int; an
        // endTime already past gives zero or a negative value.
        mAlarm.registerAlarm(ALARM_TAG, LocationAlarm.INTERVAL_MS, (int) (endTime - System.currentTimeMillis()),
                new LocationAlarmImpl.Listener(listener));
    }

    @Override
    public void stopAlarm() {
        Logger.HIT();
        // Clearing the value to 0 makes getEndTime report no alarm, which matches its documented
        // default.
        setEndTime(0L);
        mAlarm.cancelAlarm(ALARM_TAG);
    }

    @Override
    public void setEndTime(long time) {
        Logger.i("End time : " + time);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getEndTime sees the new value.
        mContext.getSharedPreferences(Constant.PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putLong(Constant.Preference.END_TIME, time).apply();
    }

    @Override
    public long getEndTime() {
        long time = mContext.getSharedPreferences(Constant.PREFERENCE_NAME, Context.MODE_PRIVATE).getLong(Constant.Preference.END_TIME, 0);
        Logger.i("End time : " + time);
        return time;
    }
}
