package com.samsung.android.watch.safety_assistance.service.location;

/**
 * The location manager type.
 *
 * @hide
 */
public enum LocationManagerType {
    /**
     * Used only as a LocationManagerTypeKey value to choose between bindings.
     */
    FUSED_LOCATION_MANAGER,

    /**
     * {@link android.location.LocationManager}
     */
    LOCATION_MANAGER;
}
