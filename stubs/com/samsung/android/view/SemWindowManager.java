package com.samsung.android.view;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Stand-in for the watch platform's window manager (not served anywhere): it grants the system
 * keys asked for, and has no screen to capture.
 */
public class SemWindowManager {
    private static final SemWindowManager sInstance = new SemWindowManager();

    public static SemWindowManager getInstance() {
        return sInstance;
    }

    public boolean requestSystemKeyEvent(int keyCode, ComponentName componentName, boolean request) {
        return true;
    }

    /** No display is there to capture, so the caller's fallback (a black background) applies. */
    public Bitmap screenshot(int displayId, int layer, boolean secure, Rect crop, int width, int height,
            boolean useIdentityTransform) {
        return null;
    }
}
