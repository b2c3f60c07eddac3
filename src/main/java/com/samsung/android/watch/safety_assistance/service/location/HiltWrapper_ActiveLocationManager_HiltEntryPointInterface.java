/*
 * Interface that extends the ActiveLocationManager entry point and adds no members.
 */
package com.samsung.android.watch.safety_assistance.service.location;

public interface HiltWrapper_ActiveLocationManager_HiltEntryPointInterface extends ActiveLocationManager.HiltEntryPointInterface {
}
