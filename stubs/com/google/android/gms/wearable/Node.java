package com.google.android.gms.wearable;

/**
 * Stand-in for the Wearable data layer's Node: a device of the network.
 */
public interface Node {
    String getId();

    String getDisplayName();

    boolean isNearby();
}
