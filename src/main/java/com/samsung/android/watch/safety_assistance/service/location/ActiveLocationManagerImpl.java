/*
 * Decides which LocationManager callers get. Both qualified managers are injected lazily, so
 * neither is built until asked for. getLocationManager returns the one keyed LOCATION_MANAGER.
 */
package com.samsung.android.watch.safety_assistance.service.location;

import com.samsung.android.watch.safety_assistance.common.Logger;

import dagger.Lazy;

import javax.inject.Inject;

public class ActiveLocationManagerImpl extends ActiveLocationManager {
    private Lazy<LocationManager> mFusedLocationManagerLazy;
    private Lazy<LocationManager> mLocationManagerLazy;

    @Inject
    public ActiveLocationManagerImpl(
            @LocationManagerTypeKey(LocationManagerType.FUSED_LOCATION_MANAGER)
            Lazy<LocationManager> fusedLocationManagerLazy,
            @LocationManagerTypeKey(LocationManagerType.LOCATION_MANAGER)
            Lazy<LocationManager> locationManagerLazy) {
        mFusedLocationManagerLazy = fusedLocationManagerLazy;
        mLocationManagerLazy = locationManagerLazy;
    }

    @Override
    public LocationManager getLocationManager() {
        Logger.d("getLocationManager");
        // The first get() builds the manager, and later calls return that same instance.
        return mLocationManagerLazy.get();
    }
}
