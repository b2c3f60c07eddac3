/*
 * Common contract for location sources: listeners get updates by tag until they are unregistered,
 * stop ends all updates, and getLastLocation answers once.
 */
package com.samsung.android.watch.safety_assistance.service.location;

import android.location.Location;

public abstract class LocationManager {
    public interface Listener {
        void onUpdated(Location location);
    }
    /**
     * In the fused implementation, the result tells whether updates are running, and listeners may
     * be handed null.
     */
    public abstract boolean registerListener(String tag, Listener listener);
    public abstract void unregisterListener(String tag);
    public abstract void stop();
    public abstract void getLastLocation(LocationManager.Listener listener);
}
