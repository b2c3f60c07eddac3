/*
 * Supplies device locations from the fused location provider to listeners registered by tag. The
 * first registration starts high-accuracy updates every 10 seconds on a private background thread
 * and arms a 30-second timeout on the main thread. Each result cancels that timeout and goes to
 * every listener, while a timeout sends null instead. Removing the last tag, or calling stop or
 * close, removes the updates and clears the listeners. getLastLocation queues one-shot listeners
 * that receive the last known location, which may be null. Listener collections are touched only
 * while holding the instance lock.
 */
package com.samsung.android.watch.safety_assistance.service.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.samsung.android.watch.safety_assistance.common.Logger;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FusedLocationManagerImpl extends LocationManager implements AutoCloseable{
    /**
     * Requested update interval: 10 * 1000 = 10000 ms.
     */
    private static final int INTERVAL_MS = 10 * 1000;
    /**
     * If no result arrives within 30 * 1000 = 30000 ms of starting updates, listeners are sent
     * null.
     */
    private static final int LOCATION_TIMEOUT_MS = 30 * 1000;
    private Context mContext;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Location callbacks are delivered on this thread's looper. The thread is started in the
     * constructor and quit by close().
     */
    private HandlerThread mThread = new HandlerThread(FusedLocationManagerImpl.class.getSimpleName());
    /**
     * One listener per tag. Registering again with the same tag keeps the first listener.
     */
    private Map<String, LocationManager.Listener> mListenerMap = new HashMap<>();
    /**
     * One-shot listeners waiting for a pending getLastLocation result.
     */
    private List<LocationManager.Listener> mLastLocationListenerList = new ArrayList<>();
    /**
     * Runs the timeout on the main thread, apart from the thread that delivers locations.
     */
    private Handler mTimeoutHandler;
    /**
     * True while updates have been requested; read and written under the instance lock.
     */
    private boolean isRunning = false;

    @Inject
    public FusedLocationManagerImpl(@ApplicationContext Context context) {
        Logger.HIT();
        mContext = context;
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        // Started here so that its looper exists by the time requestLocationUpdates needs it.
        mThread.start();
        mTimeoutHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public synchronized boolean registerListener(String tag, LocationManager.Listener listener) {
        Logger.HIT();
        if(!mListenerMap.containsKey(tag)) {
            mListenerMap.put(tag, listener);
        }else{
            Logger.i("Duplicated listener is detected. tag : "+ tag);
        }

        // Later registrations only add to the map; the one running request serves every tag.
        if(isRunning){
            Logger.i("Already started.");
            return true;
        }

        // Set before the request so that registerLocationListener can reset it to false on
        // failure.
        isRunning = true;
        registerLocationListener(createLocationRequest(), mLocationCallback);
        // False when updates could not be requested; the next registration tries again.
        return isRunning;
    }

    @Override
    public synchronized void unregisterListener(String tag) {
        // Removing an unknown tag changes nothing, but stop() still runs whenever the map ends up
        // empty.
        mListenerMap.remove(tag);

        if(mListenerMap.size() == 0){
            stop();
        }
    }

    @Override
    public synchronized void stop() {
        Logger.HIT();
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        // The map is cleared too, so every tag must register again after a stop.
        mListenerMap.clear();
        // Lets the next registerListener start a fresh request.
        isRunning = false;
    }

    @Override
    public synchronized void getLastLocation(Listener listener) {
        Logger.HIT();
        // Several calls can be pending at once. The first success to arrive answers every queued
        // listener and clears the list, so later successes may find it empty.
        mLastLocationListenerList.add(listener);
        mFusedLocationProviderClient.getLastLocation()
                .addOnSuccessListener(location -> {
                    if(location != null){
                        printLocationInfo(location);
                    }else{
                        Logger.e("location is null");
                    }
                    // Inside the lambda, this is the manager itself, so this block shares the lock
                    // used by the synchronized methods.
                    synchronized (this){
                        mLastLocationListenerList.forEach(listener1 -> listener1.onUpdated(location));
                        mLastLocationListenerList.clear();
                    }
                });
    }

    @Override
    public void close() {
        Logger.HIT();
        // stop() removes the updates before the thread that delivers them is quit.
        stop();
        mThread.quitSafely();
    }

    final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            Logger.i("onLocationResult : "+locationResult);
            Location location = locationResult.getLastLocation();
            printLocationInfo(location);
            // Any result cancels the pending timeout, so listeners are not later sent null for
            // this request.
            mTimeoutHandler.removeCallbacks(mLocationTimeout);

            synchronized(FusedLocationManagerImpl.this) {
                // Iterates over a copy, so a listener can unregister itself during the callback
                // without a ConcurrentModificationException. The lock is reentrant on this thread.
                new ArrayList<>(mListenerMap.values()).forEach(listener -> listener.onUpdated(location));
            }
        }

        @Override
        public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
            Logger.w("onLocationAvailability : " + locationAvailability.isLocationAvailable());
        }
    };

    private LocationRequest createLocationRequest() {
        Logger.HIT();
        // High accuracy, with one update requested about every INTERVAL_MS.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(INTERVAL_MS);
        return locationRequest;
    }

    private void registerLocationListener(LocationRequest locationRequest, LocationCallback locationCallback) {
        Logger.HIT();
        // The timeout is armed before the permission check, so even a failed start sends null to
        // listeners after 30 seconds.
        mTimeoutHandler.postDelayed(mLocationTimeout,LOCATION_TIMEOUT_MS);
        try {
            // Fails only when both the fine and the coarse permission are missing; either one is
            // enough.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new Exception("No Permission");
            }
            // Results arrive on mThread, not on the caller's thread.
            mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, mThread.getLooper());
        }catch(Exception e){
            Logger.e(e.getMessage());
            // Marks the start as failed, which makes registerListener return false.
            isRunning = false;
        }
    }

    /**
     * Runs on the main looper and sends null to each listener registered at the moment it fires.
     */
    private final Runnable mLocationTimeout = new Runnable() {
        @Override
        public void run() {
            Logger.i("Timeout get current location");
            // Notify listeners with a null location on timeout.
            synchronized (FusedLocationManagerImpl.this) {
                new ArrayList<>(mListenerMap.values()).forEach(listener -> listener.onUpdated(null));
            }
        }
    };

    private void printLocationInfo(Location location){
        Logger.i("latitude: "+ location.getLatitude() + ", longitude: " + location.getLongitude());
        Logger.i("location time: "+ location.getTime());
        // Shows the fix time as HH:mm:ss in GMT. For example, a time of 3,600,000 ms since the
        // epoch prints 01:00:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Logger.i("Location time(GMT): "+ simpleDateFormat.format(location.getTime()));
    }
}
