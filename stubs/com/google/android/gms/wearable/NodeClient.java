package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * Stand-in for the Wearable data layer's NodeClient: the connected nodes are the paired phone
 * while it is connected.
 */
public class NodeClient {
    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(PairedPhone.connectedNodes());
    }
}
