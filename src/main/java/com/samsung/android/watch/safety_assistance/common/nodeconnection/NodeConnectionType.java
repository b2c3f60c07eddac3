/*
 * Result of a connection query: no matching node, matching node nearby, or matching node not
 * nearby.
 */
package com.samsung.android.watch.safety_assistance.common.nodeconnection;

public enum NodeConnectionType {
    NOT_CONNECTED,
    BT_CONNECTED,
    REMOTE_CONNECTED
}
