package com.samsung.android.feature;

/**
 * Stand-in for the platform's CSC (country/carrier) feature table: no feature is on.
 */
public class SemCscFeature {
    private static final SemCscFeature sInstance = new SemCscFeature();

    public static SemCscFeature getInstance() {
        return sInstance;
    }

    public boolean getBoolean(String tag) {
        return false;
    }
}
