/*
 * Sends usage analytics through the Samsung Analytics SDK as event logs, status logs and screen
 * views. init must run first: it configures the SDK with the tracking ID, the app's version name
 * and automatic device IDs, and caches the application Resources that the resource-ID overload of
 * insertEvent needs. Every send path gets the SDK's shared instance from a lazily filled static
 * field. The string insertEvent and sendEventLog overloads all funnel into the four-argument
 * insertEvent. Instances only write a calling-package field that is static and so shared by all of
 * them.
 */
package com.samsung.android.watch.safety_assistance.common;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;

import com.samsung.context.sdk.samsunganalytics.Configuration;
import com.samsung.context.sdk.samsunganalytics.LogBuilders;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import java.util.Map;

public class SamsungAnalyticsLogUtil {
    public static final String TAG = "AnalyticsUtil";
    public static final String SCREEN_ID_WELCOME_PAGE = "001";
    public static final String SCREEN_NAME_WELCOME_PAGE = "1.0 SafetyAssistance";
    public static final String EVENT_ID_SHOW_DETAIL = "event001";
    public static final String EVENT_NAME_SHOW_DETAIL = "ShowDetail";

    public static final String EVENT_ID_TAP_ON_BIG_SAFETY_ASSISTANCE = "event002";
    public static final String EVENT_NAME_TAP_ON_BIG_SAFETY_ASSISTANCE = "TapOnBigSafetyAssistance";

    /**
     * Sentinel meaning "no event value": the four-argument insertEvent skips setEventValue when it
     * sees it, so a real value of -1 is never sent.
     */
    public static final long INVALID_VALUE = -1;

    private static final String TRACKING_ID = "YOUR_TRACKING_ID";
    /**
     * Returned by getVersionName when the package lookup fails or yields a null or empty version
     * name.
     */
    private static final String DEFAULT_VERSION = "0.1";

    private static String mCallingPackage;
    private static SamsungAnalytics mSamsungAnalytics = null;
    private static Resources mResources;

    /**
     * Fetches the shared SDK instance and resets the calling package to the single-space
     * placeholder.
     */
    public SamsungAnalyticsLogUtil() {
        mSamsungAnalytics = getSamsungAnalytics();
        setCallingPackage(null);
    }

    /**
     * Runs the no-argument constructor first, then overwrites the placeholder package with
     * pkgName; a null pkgName still leaves " ".
     */
    public SamsungAnalyticsLogUtil(String pkgName) {
        this();
        setCallingPackage(pkgName);
    }

    /**
     * Configuration must come before any log is sent; caching Resources here is what lets the
     * resource-ID insertEvent work at all.
     */
    public static void init(Application application) {
        setConfiguration(application);
        mResources = application.getResources();
    }

    public void setCallingPackage(String pkgName) {
        // Null is stored as a single space, so the field is never null after construction.
        mCallingPackage = (pkgName == null) ? " " : pkgName;
    }

    /**
     * Synchronized so that two threads making the first call both get the same instance from
     * getInstance.
     */
    private static synchronized SamsungAnalytics getSamsungAnalytics() {
        if (mSamsungAnalytics == null) mSamsungAnalytics = SamsungAnalytics.getInstance();
        return mSamsungAnalytics;
    }

    /***
     * You must set SAConfiguration for Samsung Analytics to be used before the first event is sent.
     */
    public static void setConfiguration(Application application) {
        Logger.HIT();
        // The application context is used only to look up the version name passed to the
        // configuration.
        Context context = application.getApplicationContext();
        SamsungAnalytics.setConfiguration(application,
                new Configuration()
                        .setTrackingId(TRACKING_ID)
                        .setVersion(getVersionName(context))
                        .enableAutoDeviceId());
    }

    /**
     * Returns without sending when init has not run; otherwise both IDs must be positive resource
     * IDs, which are resolved to strings and passed to the string overload with no event value. A
     * zero or negative ID is logged and the event is dropped.
     */
    public static void insertEvent(int screenId, int eventId, Map<String, String> dimension) {
        if (mResources == null) {
            Log.d(TAG, "insertEventLog : this is not init.");
            return;
        }

        if (screenId > 0 && eventId > 0) {
            insertEvent(mResources.getString(screenId), mResources.getString(eventId), dimension);
        } else {
            Log.d(TAG, "insertEventLog : screenId is wrong : " + screenId + ", eventId is " + eventId);
        }
    }

    public static void insertEvent(String screenId, String eventId, Map<String, String> dimension) {
        // Passing INVALID_VALUE makes the event go out without an event value.
        insertEvent(screenId, eventId, INVALID_VALUE, dimension);
    }

    public static void sendEventLog(String screenId, String eventId, long eventValue) {
        insertEvent(screenId, eventId, eventValue, null);
    }

    public static void sendEventLog(String screenId, String eventId, boolean eventValue) {
        // Booleans are sent as numbers: true becomes 1 and false 0, with no dimension map.
        insertEvent(screenId, eventId, ((eventValue) ? 1 : 0), null);
    }

    /**
     * Always sets screen and event name; the value is added only when it differs from -1 and the
     * dimension map only when non-null. Example: sendEventLog("001", "event002", true) sends
     * screen 001, event event002, value 1 and no dimensions.
     */
    public static void insertEvent(String screenId, String eventId, long eventValue, Map<String, String> dimension) {
        Logger.d("insertEvent - screenId:" + screenId + ", eventId:" + eventId + ", value:" + eventValue);

        LogBuilders.EventBuilder eventBuilder = new LogBuilders.EventBuilder()
                .setScreenView(screenId)
                .setEventName(eventId);

        if (eventValue != INVALID_VALUE) {
            eventBuilder = eventBuilder.setEventValue(eventValue);
        }

        if (dimension != null) {
            eventBuilder = eventBuilder.setDimension(dimension);
        }
        getSamsungAnalytics().sendLog(eventBuilder.build());
    }

    public static void sendStatusLog(String id, int value) {
        Logger.d("sendStatusLog - statusId:" + id + ", value:" + value);

        // A status log carries a single key/value pair and no screen ID.
        LogBuilders.QuickSettingBuilder statusBuilder = new LogBuilders.QuickSettingBuilder();
        statusBuilder.set(id, value);

        getSamsungAnalytics().sendLog(statusBuilder.build());
    }

    public static void sendStatusLog(String id, String value) {
        Logger.d("sendStatusLog - statusId:" + id + ", value:" + value);

        LogBuilders.QuickSettingBuilder statusBuilder = new LogBuilders.QuickSettingBuilder();
        statusBuilder.set(id, value);

        getSamsungAnalytics().sendLog(statusBuilder.build());
    }

    public static void insertScreenView(String screenId) {
        Logger.d("insertScreenView - screenId:" + screenId);
        getSamsungAnalytics().sendLog(new LogBuilders.ScreenViewBuilder()
                .setScreenView(screenId)
                .build());
    }

    /**
     * Reads versionName from the package manager for this app's own package; a missing package, a
     * null name or an empty name all fall back to "0.1".
     */
    private static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName != null && !versionName.isEmpty()) {
                Logger.d("getVersionName:" + versionName);
                return versionName;
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        }

        return DEFAULT_VERSION;
    }
}
