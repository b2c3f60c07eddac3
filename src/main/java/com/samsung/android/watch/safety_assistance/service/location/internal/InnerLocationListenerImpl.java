/*
 * Receives location fixes as a LocationListener, logs each one and passes it to the
 * BestLocationSelector set through setBestLocationSelector. Provider enable and disable events are
 * only logged.
 */
package com.samsung.android.watch.safety_assistance.service.location.internal;

import android.location.Location;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.location.selector.BestLocationSelector;

import javax.inject.Inject;

public class InnerLocationListenerImpl implements InnerLocationListener {
    private BestLocationSelector mSelector;

    @Inject
    InnerLocationListenerImpl() {

    }

    @Override
    public void setBestLocationSelector(BestLocationSelector selector) {
        // Replaces any earlier selector; later fixes go only to the new one.
        mSelector = selector;
    }

    @Override
    public void onLocationChanged(Location location) {
        Logger.i("onLocationChanged : " + location.getProvider());
        Logger.d("latitude : " + location.getLatitude()
                + " / longitude : " + location.getLongitude()
                + " / accuracy : " + location.getAccuracy()
                + " / time : " + location.getTime());
        // Before a selector is set, or after it is set to null, fixes are logged but dropped.
        if (mSelector != null) {
            mSelector.addLocation(location);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        Logger.i("onProviderEnabled : " + provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        Logger.i("onProviderDisabled : " + provider);
    }
}
