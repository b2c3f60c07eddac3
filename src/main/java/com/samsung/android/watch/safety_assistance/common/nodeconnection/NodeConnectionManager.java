/*
 * Callback contract: getConnectedNode reports a NodeConnectionType through Response.OnResult
 * instead of returning one.
 */
package com.samsung.android.watch.safety_assistance.common.nodeconnection;

public interface NodeConnectionManager {
    interface Response {
        void OnResult(NodeConnectionType result);
    }
    void getConnectedNode(Response response);
}
