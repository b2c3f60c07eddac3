/*
 * Abstract set of helpers for map links, distances, the last sent location, the fall-detection
 * sensor, device and region checks, and location switches. Code that cannot use constructor
 * injection calls get, which fetches the Hilt-bound implementation through an entry point. The
 * implementation is SafetyAssistanceUtilImpl, bound in SafetyAssistanceCommonHiltModule.
 */
package com.samsung.android.watch.safety_assistance.common;

import android.content.Context;
import android.location.Location;

import dagger.hilt.EntryPoints;

public abstract class SafetyAssistanceUtil {
    /**
     * Extended by the public HiltWrapper_SafetyAssistanceUtil_HiltEntryPointInterface.
     */
    interface HiltEntryPointInterface {
        SafetyAssistanceUtil getUtil();
    }

    /**
     * Passing the application context lets this work from any Context, such as an Activity or a
     * Service.
     */
    public static SafetyAssistanceUtil get(Context context) {
        return EntryPoints.get(
                context.getApplicationContext(),
                HiltEntryPointInterface.class).getUtil();
    }


    abstract public String getAddressURL(double latitude, double longitude);
    abstract public int getDistance(double from_latitude, double from_longitude, double to_latitude, double to_longitude);

    abstract public void setLastSentLocation(Location location);
    abstract public Location getLastSentLocation();

    abstract public void setFallDetectionSensor(boolean enabled);

    abstract public boolean isBluetoothDevice();
    abstract public boolean isOneNumber();
    abstract public boolean isLDUActivated();

    abstract public boolean isChinaDevice();
    abstract public boolean isChinaCompanionCSC();

    abstract public boolean isLocationOff();
    abstract public void setLocation(boolean enabled);
    abstract public boolean isLocationProviderOff(String provider);
    abstract public void setLocationProvider(String provider, boolean enabled);

    /**
     * Deprecated, though SafetyAssistanceUtilImpl still reads and writes the state through
     * DataManager under "app_state".
     */
    @Deprecated
    abstract public int getAppState();
    @Deprecated
    abstract public void setAppState(int state);
}
