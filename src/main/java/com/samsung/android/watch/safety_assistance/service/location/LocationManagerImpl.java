/*
 * Tracks the device location for any number of tagged listeners while at least one is registered.
 * The first registration starts a foreground service and asks the platform for GPS and network
 * updates on a private handler thread. Each provider gets its own InnerLocationListener wired to
 * the shared BestLocationSelector, and the selector's callback sends the chosen location to a
 * snapshot of the registered listeners. Until a GPS fix arrives or a 30-second main-thread timeout
 * fires, only GPS fixes are passed on. Removing the last tag, or calling stop(), releases every
 * provider and listener.
 */
package com.samsung.android.watch.safety_assistance.service.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.location.internal.InnerLocationListener;
import com.samsung.android.watch.safety_assistance.service.location.selector.BestLocationSelector;
import com.samsung.android.watch.safety_assistance.service.location.service.LocationForegroundService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;

public class LocationManagerImpl extends LocationManager implements AutoCloseable {

    /**
     * Minimum time between updates passed to requestLocationUpdates, in milliseconds; MIN_DISTANCE
     * is the minimum movement in meters.
     */
    private static final int INTERVAL_MS = 5000;
    private static final int MIN_DISTANCE = 1;
    /**
     * 30 * 1000 = 30000 ms of GPS-only mode before the fallback runs; the same value is handed to
     * the foreground service when it starts.
     */
    private static final int LOCATION_GPS_ONLY_TIMEOUT_MS = 30 * 1000;

    private LocationManager.Listener mListener;
    private Context mContext;
    private android.location.LocationManager mLocationManager;
    /**
     * Started in the constructor because its looper is where requestLocationUpdates delivers
     * updates, so it must be running before any registration.
     */
    private HandlerThread mThread = new HandlerThread(LocationManagerImpl.class.getSimpleName());
    /**
     * Platform listener per provider name; it is non-empty exactly when updates are active (see
     * isActive).
     */
    private HashMap<String, LocationListener> mLocationListenerMap = new HashMap<>();
    /**
     * Client listeners by tag; for a repeated tag only the first listener is kept.
     */
    private Map<String, LocationManager.Listener> mListenerMap = new HashMap<>();
    private Provider<InnerLocationListener> mInnerListenerGenerator;
    private BestLocationSelector mSelector;
    /**
     * Bound to the main looper, so the GPS-only timeout runs on the main thread rather than on
     * mThread.
     */
    private Handler mGpsOnlyTimeoutHandler;
    /**
     * True from registration until the first GPS-provider fix, the timeout or stop(); while true,
     * fixes from other providers are held back.
     */
    private boolean isGpsOnlyMode = false;

    @Inject
    public LocationManagerImpl(Context context, Provider<InnerLocationListener> listenerGenerator,
        BestLocationSelector sel) {
        mContext = context;
        mLocationManager = (android.location.LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        mInnerListenerGenerator = listenerGenerator;
        mSelector = sel;
        // The selector is told where to report before any provider can feed it.
        mSelector.setListener(createBestLocationListener());
        mThread.start();
        mGpsOnlyTimeoutHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public synchronized boolean registerListener(@NonNull String tag, @NonNull LocationManager.Listener listener) {
        Logger.HIT();
        // A duplicate tag keeps its earlier listener and the new one is ignored, though the call
        // can still return true.
        if (!mListenerMap.containsKey(tag)) {
            mListenerMap.put(tag, listener);
        } else {
            Logger.i("Duplicated listener is detected. tag : " + tag);
        }

        if (isActive()) {
            Logger.i("Already started.");
            return true;
        }

        // Only reached when no provider is registered yet, so the service and the timeout start
        // once per active period.
        LocationForegroundService.startForegroundService(mContext, LOCATION_GPS_ONLY_TIMEOUT_MS);

        try {
            registerLocationListener(android.location.LocationManager.GPS_PROVIDER);
            registerLocationListener(android.location.LocationManager.NETWORK_PROVIDER);
            // Even if only the network provider registered, GPS-only mode still starts, and
            // network fixes then wait for the timeout below.
            isGpsOnlyMode = true;
            mGpsOnlyTimeoutHandler.postDelayed(mGpsOnlyLocationTimeout, LOCATION_GPS_ONLY_TIMEOUT_MS);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

        // True only if at least one provider registered, because registerLocationListener catches
        // its own failures. With none, nothing is left started or waiting for this tag.
        if (!isActive()) {
            stop();
        }
        return isActive();
    }

    @Override
    public synchronized void unregisterListener(@NonNull String tag) {
        // Removing an unknown tag changes nothing; once the map is empty, stop() releases
        // providers, service and timeout.
        mListenerMap.remove(tag);

        if (mListenerMap.size() == 0) {
            stop();
        }
    }

    @Override
    public synchronized void stop() {
        Logger.HIT();
        isGpsOnlyMode = false;
        // Cancels a pending fallback so it cannot deliver to listeners registered after this stop.
        mGpsOnlyTimeoutHandler.removeCallbacks(mGpsOnlyLocationTimeout);
        LocationForegroundService.stopForegroundService(mContext);
        // Each provider listener is removed from the platform before the map is cleared, which
        // makes isActive() false.
        mLocationListenerMap.forEach((k, v) -> {
            mLocationManager.removeUpdates(v);
        });
        mLocationListenerMap.clear();
        // Every tag is dropped, not just the caller's, so other clients must register again.
        mListenerMap.clear();
        mListener = null;
    }

    @Override
    public void getLastLocation(@NonNull LocationManager.Listener listener) {
        // Works without any registration: each provider's last known fix is collected, nulls are
        // dropped and the selector picks among them. With no providers the selector gets null, and
        // its result is still passed to the listener.
        if (mLocationManager.getAllProviders().size() > 0) {
            List<Location> locations = mLocationManager.getAllProviders().stream().map(s -> {
                @SuppressLint("MissingPermission")
                Location location = mLocationManager.getLastKnownLocation(s);
                return location;
            }).filter(Objects::nonNull).collect(Collectors.toList());

            listener.onUpdated(mSelector.getBestLocation(locations));
        } else {
            Logger.e("Not available Location Provider");
            listener.onUpdated(mSelector.getBestLocation(null));
        }
    }

    @Override
    public void close() {
        stop();
        mThread.quitSafely();
    }

    private void registerLocationListener(String provider) {
        LocationListener listener = createLocationListener();
        try {
            Logger.d("mLocationManager.isProviderEnabled(" + provider + ") = " + mLocationManager.isProviderEnabled(provider));
            // Either fine or coarse permission is enough; with neither, the exception is logged
            // and the provider stays out of the map.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new Exception("No Permission");
            }
            // A provider missing on the device makes this throw and is skipped the same way;
            // isProviderEnabled above is only logged.
            mLocationManager.requestLocationUpdates(provider, INTERVAL_MS, MIN_DISTANCE, listener, mThread.getLooper());
            // Stored only after the request succeeds, so the map counts only live registrations.
            mLocationListenerMap.put(provider, listener);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private LocationListener createLocationListener() {
        // A fresh listener for each provider, all sharing one selector.
        InnerLocationListener listener = mInnerListenerGenerator.get();
        listener.setBestLocationSelector(mSelector);
        return listener;
    }

    private BestLocationSelector.Listener createBestLocationListener() {
        return location -> {
            Logger.i("BestLocation is updated.(gpsOnlyMode : " + isGpsOnlyMode + ") / provider : " + location.getProvider() + " / time : " + location.getTime());
            // Example: in GPS-only mode a network fix is dropped; the first GPS fix clears the
            // mode, cancels the timeout and is delivered, and every later fix from any provider is
            // delivered.
            if (isGpsOnlyMode && location.getProvider().equals(android.location.LocationManager.GPS_PROVIDER)) {
                isGpsOnlyMode = false;
                mGpsOnlyTimeoutHandler.removeCallbacks(mGpsOnlyLocationTimeout);
                copyListeners().forEach(listener -> {
                    listener.onUpdated(location);
                });
            } else if (!isGpsOnlyMode) {
                copyListeners().forEach(listener -> {
                    listener.onUpdated(location);
                });
            }
        };
    }

    /**
     * Copied under the lock that registration and stop hold, as fixes arrive on mThread.
     */
    private synchronized List<LocationManager.Listener> copyListeners() {
        return new ArrayList<>(mListenerMap.values());
    }

    /**
     * Active means at least one provider registration succeeded; client tags alone do not count.
     */
    private boolean isActive() {
        return !mLocationListenerMap.isEmpty();
    }

    // When no GPS fix arrives in time, fall back to the current best location.
    private final Runnable mGpsOnlyLocationTimeout = new Runnable() {
        @Override
        public void run() {
            Logger.i("Timeout get current location (GPS only)");
            isGpsOnlyMode = false;
            // If the selector has nothing yet, listeners get no call now and wait for the next
            // fix, which is delivered because GPS-only mode is now off.
            if (mSelector.getCurrentBestLocation() != null) {
                Logger.i("send location from network provider");
                copyListeners().forEach(listener -> listener.onUpdated(mSelector.getCurrentBestLocation()));
            }
        }
    };
}
