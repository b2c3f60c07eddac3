/*
 * Turns location, or a single location provider, on or off for the current user by finding
 * LocationManager methods by name at run time and invoking them through reflection. Both methods
 * follow the same steps: build the exact parameter type list, fetch the public method, pass the
 * arguments with Process.myUserHandle() last, and report success as a boolean.
 * SafetyAssistanceUtilImpl calls it from setLocation and setLocationProvider and ignores the
 * result.
 */
package com.samsung.android.watch.safety_assistance.common;

import android.location.LocationManager;
import android.os.Process;
import android.os.UserHandle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LocationManagerReflection {
    public static boolean setLocationEnabledForUser(LocationManager manager, boolean enabled) {
        try {
            // Boolean.TYPE rather than Boolean.class, so getMethod matches a primitive boolean
            // parameter; the boxed value placed in values[0] is unboxed by invoke.
            Class<?>[] args = new Class[2];
            args[0] = Boolean.TYPE;
            args[1] = UserHandle.class;

            Method method = LocationManager.class.getMethod("setLocationEnabledForUser", args);
            Object[] values = new Object[2];
            values[0] = enabled;
            values[1] = Process.myUserHandle();
            method.invoke(manager, values);
            return true;
        } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
            e.printStackTrace();
            Logger.e("error: " + e.getMessage());
            return false;
        }
    }

    /**
     * Same steps as setLocationEnabledForUser, with the provider name as the first of three
     * parameters.
     */
    public static boolean setProviderEnabledForUser(LocationManager manager, String provider, boolean enabled) {
        try {
            Class<?>[] args = new Class[3];
            args[0] = String.class;
            args[1] = Boolean.TYPE;
            args[2] = UserHandle.class;

            Method method = LocationManager.class.getMethod("setProviderEnabledForUser", args);
            Object[] values = new Object[3];
            values[0] = provider;
            values[1] = enabled;
            values[2] = Process.myUserHandle();
            method.invoke(manager, values);
            return true;
        } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException e) {
            e.printStackTrace();
            Logger.e("error: " + e.getMessage());
            return false;
        }
    }
}
