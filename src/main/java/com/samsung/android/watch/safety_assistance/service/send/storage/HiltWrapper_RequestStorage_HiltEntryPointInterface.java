/*
 * Empty entry point that inherits getStorage from RequestStorage's Hilt entry-point interface.
 */
package com.samsung.android.watch.safety_assistance.service.send.storage;

public interface HiltWrapper_RequestStorage_HiltEntryPointInterface extends RequestStorage.HiltEntryPointInterface {
}
