package com.google.android.gms.wearable;

/**
 * Stand-in for the Wearable data layer's MessageEvent: a message that a node sent.
 */
public interface MessageEvent {
    int getRequestId();

    String getPath();

    byte[] getData();

    String getSourceNodeId();
}
