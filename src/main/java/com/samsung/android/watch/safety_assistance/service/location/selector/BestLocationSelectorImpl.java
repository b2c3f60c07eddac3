/*
 * Keeps the best location seen so far and tells a listener whenever a newly added fix becomes that
 * best. Both the list form and the running form use one pairwise rule in getLocation, applied left
 * to right.
 */
package com.samsung.android.watch.safety_assistance.service.location.selector;

import android.location.Location;
import android.location.LocationManager;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class BestLocationSelectorImpl implements BestLocationSelector {
    private Location mBestLocation;
    private Listener mListener;

    @Inject
    public BestLocationSelectorImpl() {

    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void addLocation(Location location) {
        updateBestLocation(location);
        if (mListener != null) {
            // This is an identity check, so the listener fires only when the new object itself
            // won. For example, a network fix at time 100 after a GPS fix at 50 leaves GPS as best
            // and fires nothing.
            if (mBestLocation == location) {
                mListener.onBestLocationUpdated(mBestLocation);
            }
        }
    }

    @Override
    public Location getBestLocation(List<Location> locations) {
        if (locations != null && !locations.isEmpty()) {
            return locations.stream().reduce((first, second) -> getLocation(first, second)).orElse(null);
        } else {
            return null;
        }
    }

    private Location getLocation(Location first, Location second) {
        boolean firstIsGps = first.getProvider().equals(LocationManager.GPS_PROVIDER);
        boolean secondIsGps = second.getProvider().equals(LocationManager.GPS_PROVIDER);

        // When exactly one fix is GPS, GPS wins regardless of age; otherwise the later time wins,
        // and equal times pick second.
        if (firstIsGps ^ secondIsGps) {
            return firstIsGps ? first : second;
        } else {
            return first.getTime() > second.getTime() ? first : second;
        }
    }

    @Override
    public Location getCurrentBestLocation() {
        return mBestLocation;
    }

    private void updateBestLocation(Location location) {
        mBestLocation = null == mBestLocation ? location : getBestLocation(Arrays.asList(mBestLocation, location));
    }
}
