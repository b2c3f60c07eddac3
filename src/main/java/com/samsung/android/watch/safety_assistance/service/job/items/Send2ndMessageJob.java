/*
 * Waits for a fresh location fix and hands it to the next message job, with a one-minute fallback
 * to the last known location. process registers a location listener and a timeout alarm, both
 * under LISTENER_TAG, and whichever fires first decides the path. A non-null fix enqueues
 * SEND_2ND_MESSAGE_SEND_MESSAGE with that location, then removes the listener and cancels the
 * alarm. If the alarm expires first, TimeoutListener unregisters the listener and asks for the
 * last location, which is enqueued with the last-location flag set. The request id goes with each
 * path, so the queued job belongs to the same request.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.job.JobService;
import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.location.ActiveLocationManager;
import com.samsung.android.watch.safety_assistance.service.location.LocationManager;
import com.samsung.android.watch.safety_assistance.service.util.alarm.Alarm;

import dagger.Lazy;

import javax.inject.Inject;

public class Send2ndMessageJob extends Job {
    /**
     * The listener and the alarm share this key, so either path can remove both registrations by
     * name.
     */
    private static final String LISTENER_TAG = Send2ndMessageJob.class.getSimpleName();

    private Context mContext = null;
    private Lazy<ActiveLocationManager> mActiveLocationManager = null;
    private Lazy<Alarm> mAlarm = null;
    private LocationManager.Listener mLocationListener = null;

    @Inject
    Send2ndMessageJob(Context context,
                      Lazy<ActiveLocationManager> activeLocationManager,
                      Lazy<Alarm> alarm) {
        super(context);
        mContext = context;
        mActiveLocationManager = activeLocationManager;
        mAlarm = alarm;
    }

    @Override
    public void process(JobData data) {
        Logger.HIT();

        LocationManager locationManager = mActiveLocationManager.get().getLocationManager();

        mLocationListener = createListener(locationManager);

        locationManager.registerListener(LISTENER_TAG, mLocationListener);
        // Both time arguments are 1 × 60 × 1000 = 60,000 ms, one minute. TimeoutListener gets only
        // the request id and not this job, and that id is all its writeToParcel stores.
        mAlarm.get().registerAlarm(LISTENER_TAG, 1 * 60 * 1000, 1 * 60 * 1000, new TimeoutListener(getReqId()));
    }

    private LocationManager.Listener createListener(LocationManager locationManager) {
        return location -> {
            Logger.HIT();

            // A null fix leaves the listener and the alarm in place, so a later fix or the
            // one-minute timeout still ends the wait.
            if (location == null) {
                Logger.d("Location is null. wait next location data.");

                return;
            }

            // Once a fix has been handed on, both registrations made in process are removed by
            // tag.
            addNextJob(mContext, getReqId(), new LocationData(location));

            locationManager.unregisterListener(LISTENER_TAG);
            mAlarm.get().cancelAlarm(LISTENER_TAG);
        };
    }

    private static void addNextJob(Context context, long reqId, LocationData locationData) {
        Logger.HIT();

        // This method is static so TimeoutListener, a static nested class with no job instance,
        // can use it too. It enqueues straight to JobService with the request id it is given.
        JobService.enqueueWork(context.getApplicationContext(), reqId, JobType.SEND_2ND_MESSAGE_SEND_MESSAGE, locationData);
    }

    protected static class TimeoutListener implements Alarm.Listener {
        private final long mReqId;

        public TimeoutListener(long reqId) {
            mReqId = reqId;
        }

        @Override
        public void onReceived(Context context) {
            // do nothing.
        }

        @Override
        public void onExpired(Context context) {
            Logger.i("Timeout. Stop locationManager.");
            // The manager is looked up through the static ActiveLocationManager.get(context),
            // because this listener holds only the request id and no injected members.
            LocationManager locationManager = ActiveLocationManager.get(context).getLocationManager();
            locationManager.unregisterListener(LISTENER_TAG);

            // Whatever the last-location request returns is enqueued with the last-location flag,
            // and there is no null check here.
            locationManager.getLastLocation(createLastLocationListener(context));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the request id is written. The Parcel constructor reads it back, so the two
            // must change together if a field is added.
            dest.writeLong(mReqId);
        }

        public TimeoutListener(Parcel inParcel) {
            mReqId = inParcel.readLong();
        }

        public static final Parcelable.Creator<TimeoutListener> CREATOR = new Parcelable.Creator<TimeoutListener>() {
            @Override
            public TimeoutListener createFromParcel(Parcel inParcel) {
                return new TimeoutListener(inParcel);
            }

            @Override
            public TimeoutListener[] newArray(int size) {
                return new TimeoutListener[size];
            }
        };

        private LocationManager.Listener createLastLocationListener(Context context) {
            return location -> addNextJob(context, mReqId, new LocationData(location, true));
        }
    }
}
