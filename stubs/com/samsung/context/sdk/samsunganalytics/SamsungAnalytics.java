package com.samsung.context.sdk.samsunganalytics;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK (not served): it sends nothing anywhere and keeps each log it is
 * given, once it has been configured, so that the start can print them.
 */
public class SamsungAnalytics {
    private static SamsungAnalytics sInstance;
    private static Configuration sConfiguration;
    private final List<Map<String, String>> mLogs = Collections.synchronizedList(new ArrayList<>());

    public static synchronized SamsungAnalytics getInstance() {
        if (sInstance == null) {
            sInstance = new SamsungAnalytics();
        }
        return sInstance;
    }

    public static void setConfiguration(Application application, Configuration configuration) {
        sConfiguration = configuration;
    }

    public int sendLog(Map<String, String> log) {
        if (sConfiguration == null) {
            return -1;
        }
        mLogs.add(log);
        return 0;
    }

    public List<Map<String, String>> getLogs() {
        return mLogs;
    }
}
