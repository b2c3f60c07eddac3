/*
 * Static wrapper over System.currentTimeMillis, returning wall-clock time in milliseconds.
 */
package com.samsung.android.watch.safety_assistance.common.system;

public class SystemTime {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
