/*
 * Binds the location interfaces to their implementations in the singleton component. The two
 * LocationManager bindings are told apart by the LocationManagerTypeKey qualifier. Both are
 * singletons, as is ActiveLocationManager. The selector, inner listener and reverse geocoder
 * bindings carry no scope here.
 */
package com.samsung.android.watch.safety_assistance.service.location;

import com.samsung.android.watch.safety_assistance.service.location.internal.InnerLocationListener;
import com.samsung.android.watch.safety_assistance.service.location.internal.InnerLocationListenerImpl;
import com.samsung.android.watch.safety_assistance.service.location.selector.BestLocationSelector;
import com.samsung.android.watch.safety_assistance.service.location.selector.BestLocationSelectorImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public interface LocationHiltModule {
    /**
     * Used wherever the plain manager is requested with this key; ActiveLocationManagerImpl hands
     * this one out.
     */
    @LocationManagerTypeKey(LocationManagerType.LOCATION_MANAGER)
    @Binds
    @Singleton
    LocationManager bindsLocationManagerProvider(LocationManagerImpl manager);

    /**
     * Fused-provider manager. Constructing it starts a background thread, so the singleton scope
     * keeps that to one thread.
     */
    @LocationManagerTypeKey(LocationManagerType.FUSED_LOCATION_MANAGER)
    @Binds
    @Singleton
    LocationManager bindsFusedLocationManagerProvider(FusedLocationManagerImpl manager);

    @Binds
    @Singleton
    ActiveLocationManager bindsActiveLocationManager(ActiveLocationManagerImpl manager);

    @Binds
    BestLocationSelector bindsBestLocationSelector(BestLocationSelectorImpl selector);

    @Binds
    InnerLocationListener bindsInnerListener(InnerLocationListenerImpl listener);

    @Binds
    ReverseGeocoder bindsReverseGeocoder(ReverseGeocoderImpl location);
}
