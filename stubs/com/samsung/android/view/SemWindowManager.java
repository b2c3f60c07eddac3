package com.samsung.android.view;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the watch platform's window manager (not served anywhere): it keeps which
 * component asked for which system key, and has no screen to capture.
 */
public class SemWindowManager {
    private static final SemWindowManager sInstance = new SemWindowManager();
    private final Map<Integer, ComponentName> mKeyRequests = new HashMap<>();

    public static SemWindowManager getInstance() {
        return sInstance;
    }

    public boolean requestSystemKeyEvent(int keyCode, ComponentName componentName, boolean request) {
        if (request) {
            mKeyRequests.put(keyCode, componentName);
        } else {
            mKeyRequests.remove(keyCode, componentName);
        }
        return true;
    }

    public boolean isSystemKeyEventRequested(int keyCode, ComponentName componentName) {
        return componentName.equals(mKeyRequests.get(keyCode));
    }

    /** No display is there to capture, so the caller's fallback (a black background) applies. */
    public Bitmap screenshot(int displayId, int layer, boolean secure, Rect crop, int width, int height,
            boolean useIdentityTransform) {
        return null;
    }
}
