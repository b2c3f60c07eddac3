/*
 * Picks the preferred Location from a list or from a running stream of fixes, and notifies a
 * listener when the running best changes.
 */
package com.samsung.android.watch.safety_assistance.service.location.selector;

import android.location.Location;

import java.util.List;

public interface BestLocationSelector {
    interface Listener {
        void onBestLocationUpdated(Location location);
    }

    Location getBestLocation(List<Location> locations);
    Location getCurrentBestLocation();
    void addLocation(Location location);
    void setListener(Listener listener);
}
