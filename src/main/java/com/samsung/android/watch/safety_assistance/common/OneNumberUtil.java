/*
 * Abstract check for one-number support, bound to OneNumberUtilImpl in
 * SafetyAssistanceCommonHiltModule.
 */
package com.samsung.android.watch.safety_assistance.common;

public abstract class OneNumberUtil {
    abstract public boolean isOneNumberSupported();
}
