/*
 * Implements SafetyAssistanceUtil on top of platform services. Preferences are kept through
 * DataManager, location goes through LocationManager and LocationManagerReflection, system
 * properties are read, a sensor-manager broadcast is sent, and CompanionInfo supplies data about
 * the companion device. The China sales-code check picks which map URL template getAddressURL
 * uses. isOneNumber passes the question to the injected OneNumberUtil. No method keeps state in
 * fields beyond the two injected references, so stored values live only in preferences.
 */
package com.samsung.android.watch.safety_assistance.common;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SemSystemProperties;
import android.provider.Settings;

import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.wcs.extension.provider.CompanionInfo;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

public class SafetyAssistanceUtilImpl extends SafetyAssistanceUtil {
    private static final String AMAP_MAP_URL_GENERIC = "http://mo.amap.com/?q=%.6f,%.6f&dev=1";
    private static final String GOOGLE_MAP_URL_GENERIC = "http://maps.google.com/maps?f=q&q=%.6f,%.6f";

    private static final String GET_METHOD = "get";
    private static final String SYSTEM_PROPERTY_BT_KEY = "ro.radio.noril";
    private static final String YES = "yes";

    private Context mContext;
    private OneNumberUtil mOneNumberUtil;

    @Inject
    public SafetyAssistanceUtilImpl(@ApplicationContext Context context, OneNumberUtil oneNumberUtil) {
        this.mContext = context;
        this.mOneNumberUtil = oneNumberUtil;
    }

    @Override
    public String getAddressURL(double latitude, double longitude) {
        Logger.HIT();
        Logger.d("latitude : " + latitude + ", longitude : " + longitude);

        // Explicit locales keep '.' as the decimal separator, and %.6f rounds to six places: a
        // latitude of 37.5665351 is written as 37.566535.
        String mapURL = "";
        if (isChinaDevice()) {
            mapURL = String.format(Locale.CHINA, AMAP_MAP_URL_GENERIC, latitude, longitude);
        } else {
            mapURL = String.format(Locale.ENGLISH, GOOGLE_MAP_URL_GENERIC, latitude, longitude);
        }
        Logger.d("Address URL : " + mapURL);
        return mapURL;
    }

    @Override
    public int getDistance(double from_latitude, double from_longitude, double to_latitude, double to_longitude) {
        Location from = new Location("From");
        Location to = new Location("To");

        from.setLatitude(from_latitude);
        from.setLongitude(from_longitude);
        to.setLatitude(to_latitude);
        to.setLongitude(to_longitude);

        // distanceTo gives meters as a float; the cast truncates, so 1234.9 m becomes 1234.
        double distance = from.distanceTo(to);
        Logger.d("Distance : " + distance + " m");
        return (int) distance;
    }

    @Override
    public int getAppState() {
        int state = DataManager.getPrefData(mContext, "app_state", SafetyAssistanceCommonConstant.APP_STATE_NONE);
        Logger.i("state : " + state);

        return state;
    }

    @Override
    public void setAppState(int state) {
        Logger.i("state : " + state);

        DataManager.setPrefData(mContext, "app_state", state);
    }

    @Override
    public void setLastSentLocation(Location location) {
        // Stored as "latitude:longitude:provider", e.g. "37.5:127.0:gps"; the provider must not
        // contain ':' for getLastSentLocation to read it back, and a null location throws here.
        String locationText = location.getLatitude() + ":" + location.getLongitude() + ":" + location.getProvider();
        Logger.d("(" + locationText + ")");
        Logger.i("location provider: " + location.getProvider());
        DataManager.setPrefData(mContext, "last_sent_location", locationText);
    }

    @Override
    public Location getLastSentLocation() {
        // With nothing stored, the default "" splits to a single empty token, parseDouble throws,
        // the error is logged and null is returned.
        String value = DataManager.getPrefData(mContext, "last_sent_location", "");

        Logger.d("(" + value + ")");

        if (value == null) {
            return null;
        }

        Location location = null;
        // Tokens after the third are ignored, and fewer than three cause an index exception that
        // the catch below turns into a null result.
        String[] tokens = value.split(":");
        try {
            double latitude = Double.parseDouble(tokens[0]);
            double longitude = Double.parseDouble(tokens[1]);
            String provider = tokens[2];

            location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
        } catch (Exception e) {
            Logger.e("Wrong format of preference value : (" + value + ")");
        }
        return location;
    }

    @Override
    public void setFallDetectionSensor(boolean enabled) {
        Logger.HIT();

        Intent intent = new Intent("com.samsung.android.hardware.sensormanager");
        intent.setAction("com.samsung.android.hardware.sensormanager.coord.SETTING_FALL_DETECTION");
        // The "enable" extra carries the requested on or off state to the receiver of the
        // broadcast.
        intent.putExtra("enable", enabled);

        mContext.sendBroadcast(intent);
    }

    @Override
    public boolean isBluetoothDevice() {
        String value = "";

        try {
            // SystemProperties.get is static, so the first argument to invoke is ignored. Any
            // failure leaves value at "", which returns false.
            Class cls =  Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod(GET_METHOD,  new Class[] {String.class});
            value = (String) method.invoke(cls, SYSTEM_PROPERTY_BT_KEY);
        } catch (IllegalArgumentException e) {
            Logger.e("IllegalArgumentException e: " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            Logger.e("Exception e: " + e.getMessage());
            e.printStackTrace();
        }

        // Only the exact lowercase string "yes" counts.
        return value.equals(YES);
    }

    @Override
    public boolean isOneNumber() {
        return mOneNumberUtil.isOneNumberSupported();
    }

    @Override
    public boolean isLDUActivated() {
        boolean activated = false;
        // Reads the secure setting "shopdemo", with 0 when it is absent; only a value of 1 means
        // activated.
        activated = Settings.Secure.getInt(mContext.getContentResolver(), "shopdemo", 0) == 1;

        return activated;
    }

    @Override
    public boolean isLocationOff() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            Logger.i("location on: " + locationManager.isLocationEnabled());
            return !locationManager.isLocationEnabled();
        }

        Logger.e("Failed to get location service");
        return true;
    }

    @Override
    public void setLocation(boolean enabled) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            Logger.i("location is " + enabled);

            // The boolean result is ignored, and nothing happens when the location service is
            // unavailable.
            LocationManagerReflection.setLocationEnabledForUser(locationManager, enabled);
        }
    }

    @Override
    public boolean isLocationProviderOff(String provider) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            Logger.i("Location provider( " + provider + ") : " + locationManager.isProviderEnabled(provider));
            return !locationManager.isProviderEnabled(provider);
        }

        Logger.e("Failed to get location provider status: " + provider);
        return true;
    }

    @Override
    public void setLocationProvider(String provider, boolean enabled) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            Logger.i("Request provider is " + enabled);

            // As in setLocation, the result is ignored and a missing service makes this a no-op.
            LocationManagerReflection.setProviderEnabledForUser(locationManager, provider, enabled);
        }
    }

    @Override
    public boolean isChinaCompanionCSC() {
        ContentResolver resolver = mContext.getContentResolver();
        // Checks the sales code the companion device reports, rather than this device's own.
        return isChinaCSC(CompanionInfo.getString(resolver, "csc"));
    }

    @Override
    public boolean isChinaDevice() {
        // The persist property wins and the ro property is the fallback. "Unknown" is not in the
        // list, so a device with neither property counts as non-China.
        return isChinaCSC(SemSystemProperties.get("persist.omc.sales_code",
                SemSystemProperties.get("ro.csc.sales_code", "Unknown")));
    }

    private boolean isChinaCSC(String csc) {
        Logger.i("csc: " + csc);
        // Case-sensitive exact match against seven codes; null matches none.
        return Arrays.asList("CHN", "CHM", "CHU", "CHC", "LHS", "CTC", "CBK").contains(csc);
    }
}
