/*
 * Adds no members; it only inherits getConnectionManager from
 * ConnectionManager.HiltEntryPointInterface.
 */
package com.samsung.android.watch.safety_assistance.service.util;

public interface HiltWrapper_ConnectionManager_HiltEntryPointInterface extends ConnectionManager.HiltEntryPointInterface {
}
