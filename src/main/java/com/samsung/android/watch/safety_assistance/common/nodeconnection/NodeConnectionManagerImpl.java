/*
 * Classifies the current link to a paired node by asking the Wearable node client for connected
 * nodes and matching them against the node id kept in preferences under "source_node_id". The
 * answer arrives asynchronously through the caller's Response. NOT_CONNECTED is reported for an
 * empty or null list, for no matching id, or from the failure listener. BT_CONNECTED or
 * REMOTE_CONNECTED is reported for a match, depending on whether that node is nearby. findNode
 * both tests and reports, so the loop must stop as soon as it returns true.
 */
package com.samsung.android.watch.safety_assistance.common.nodeconnection;

import android.content.Context;

import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;

import java.util.List;

import javax.inject.Inject;

public class NodeConnectionManagerImpl implements NodeConnectionManager {
    /**
     * Used on every request, both to reach the node client and to read the stored node id.
     */
    private Context mContext;

    @Inject
    public NodeConnectionManagerImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getConnectedNode(Response response) {
        Logger.HIT();
        Wearable.getNodeClient(mContext).getConnectedNodes()
                .addOnCompleteListener(task -> {
                    // An unsuccessful task is not handled here; a failed task reaches the failure
                    // listener below, which reports NOT_CONNECTED.
                    if (task.isSuccessful()) {
                        List<Node> nodes = task.getResult();
                        if (nodes == null || nodes.isEmpty()) {
                            Logger.i("No connected nodes");
                            response.OnResult(NodeConnectionType.NOT_CONNECTED);
                            return;
                        }
                        // If no id was ever stored, the default "none" is what gets compared
                        // against each node id.
                        String prefNodeId =
                                DataManager.getPrefData(mContext, "source_node_id", "none");
                        // Returning on the first match keeps the callback to a single call on this
                        // path; without the return, later nodes would still be scanned.
                        for (Node node : nodes) {
                            if (findNode(node, prefNodeId, response)) {
                                return;
                            }
                        }
                        Logger.i("invalid connected node");
                        response.OnResult(NodeConnectionType.NOT_CONNECTED);
                    }
                }).addOnFailureListener(e -> {
            Logger.i("getNodeClient() onFailureListener");
            response.OnResult(NodeConnectionType.NOT_CONNECTED);
        });
    }

    /**
     * Returns true only after it has already delivered a result for a node whose id equals
     * prefNodeId; false tells the caller to keep searching.
     */
    private boolean findNode(Node node, String prefNodeId, Response response) {
        if (prefNodeId.equals(node.getId())) {
            // In the Wearable API a nearby node is one with a direct connection; a matching node
            // reached any other way counts as REMOTE_CONNECTED.
            if (node.isNearby()) {
                Logger.i("BT is connected.");
                response.OnResult(NodeConnectionType.BT_CONNECTED);
            } else {
                Logger.i("BT is not connected.");
                response.OnResult(NodeConnectionType.REMOTE_CONNECTED);
            }
            return true;
        }
        return false;
    }
}
