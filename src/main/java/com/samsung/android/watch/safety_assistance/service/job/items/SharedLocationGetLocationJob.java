/*
 * Starts one round of location sharing by registering the shared
 * SharedLocationJob.LocationListener with the active location manager under LISTENER_TAG. The
 * request id is set on the listener before it is registered, so each fix it receives is tied to
 * this request.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.location.ActiveLocationManager;

import dagger.Lazy;

import javax.inject.Inject;

public class SharedLocationGetLocationJob extends Job {
    /**
     * The tag is public, so code outside this class can name the registration.
     */
    public final static String LISTENER_TAG = SharedLocationGetLocationJob.class.getSimpleName();

    Lazy<ActiveLocationManager> mActiveLocationManager;
    Lazy<SharedLocationJob.LocationListener> mLocationListener;

    @Inject
    public SharedLocationGetLocationJob(Context context, Lazy<ActiveLocationManager> activeLocationManager,  Lazy<SharedLocationJob.LocationListener> locationListener) {
        super(context);

        mActiveLocationManager = activeLocationManager;
        mLocationListener = locationListener;
    }

    @Override
    public void process(JobData data) {
        Logger.HIT();

        // With the DoubleCheck-backed Lazy the factory supplies, both get() calls return one
        // listener. The id set here is therefore on the object that gets registered.
        mLocationListener.get().setReqId(getReqId());
        mActiveLocationManager.get().getLocationManager().registerListener(LISTENER_TAG, mLocationListener.get());
    }
}
