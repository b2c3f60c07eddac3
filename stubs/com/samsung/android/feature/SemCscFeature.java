package com.samsung.android.feature;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the platform's CSC (country/carrier) feature table: features are off unless set.
 */
public class SemCscFeature {
    private static final SemCscFeature sInstance = new SemCscFeature();
    private final Map<String, Boolean> mFeatures = new HashMap<>();

    public static SemCscFeature getInstance() {
        return sInstance;
    }

    public boolean getBoolean(String tag) {
        return mFeatures.getOrDefault(tag, false);
    }

    public void setBoolean(String tag, boolean value) {
        mFeatures.put(tag, value);
    }
}
