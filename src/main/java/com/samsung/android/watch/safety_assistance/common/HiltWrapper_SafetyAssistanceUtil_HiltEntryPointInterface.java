/*
 * Public interface that inherits the getUtil accessor of the package-private Hilt entry point.
 */
package com.samsung.android.watch.safety_assistance.common;

public interface HiltWrapper_SafetyAssistanceUtil_HiltEntryPointInterface extends SafetyAssistanceUtil.HiltEntryPointInterface {
}
