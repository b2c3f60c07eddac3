/*
 * Writes log lines under one fixed tag, each prefixed with the simple class name, method and line
 * number of the calling code, read from the current stack trace. Every public method builds its
 * text through generateLogTag. Only d checks the build type and is skipped on user builds; the
 * others, including the ENTER, END and HIT markers, log on all builds.
 */
package com.samsung.android.watch.safety_assistance.common;

import android.os.Build;
import android.util.Log;

public class Logger {
    private static final String TAG = "SafetyAssistance";

    /**
     * Debug output is dropped whenever isUserBuild is true.
     */
    public static void d(String message) {
        if(!isUserBuild())
            Log.d(TAG, generateLogTag(message));
    }

    public static void i(String message) {
        Log.i(TAG, generateLogTag(message));
    }

    public static void v(String message) {
        Log.v(TAG, generateLogTag(message));
    }

    public static void w(String message) {
        Log.w(TAG, generateLogTag(message));
    }

    public static void e(String message) {
        Log.e(TAG, generateLogTag("error: " + message));
    }

    /**
     * These markers log at debug level without the user-build check, so they appear on user builds
     * too.
     */
    public static void ENTER() {
        Log.d(TAG, generateLogTag("ENTER"));
    }

    public static void END() {
        Log.d(TAG, generateLogTag("END"));
    }

    public static void HIT() {
        Log.d(TAG, generateLogTag("HIT"));
    }

    private static String generateLogTag(final String log) {
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        // Index 4 is taken as the frame of the code calling a Logger method; this holds only while
        // each public method calls generateLogTag directly, because an extra wrapper frame would
        // shift it.
        StackTraceElement stack = stacks[4];

        StringBuilder logTag = new StringBuilder();

        String className = stack.getClassName();
        // Keeps the part after the last dot, so a nested class keeps its $ suffix: a.b.Outer$Inner
        // becomes Outer$Inner.
        logTag.append(className.substring(className.lastIndexOf(".") + 1));
        logTag.append("/");
        logTag.append(stack.getMethodName());
        logTag.append("(").append(stack.getLineNumber()).append("): ");
        logTag.append(log);

        return logTag.toString();
    }

    /**
     * A null build type counts as a user build, so debug lines stay off when the type is unknown.
     */
    private static boolean isUserBuild() {
        String buildType = Build.TYPE;

        if (buildType != null) {
            return buildType.equals("user");
        }

        return true;
    }
}
