package com.samsung.context.sdk.samsunganalytics;

/**
 * Stand-in for the analytics SDK's configuration (not served): it sends nowhere, so the tracking
 * id, version and device id go unused.
 */
public class Configuration {
    public Configuration setTrackingId(String trackingId) {
        return this;
    }

    public Configuration setVersion(String version) {
        return this;
    }

    public Configuration enableAutoDeviceId() {
        return this;
    }
}
