package com.google.android.gms.wearable;

import java.util.Set;

/**
 * Stand-in for the Wearable data layer's CapabilityInfo: a capability and the nodes that have it.
 */
public class CapabilityInfo {
    private final Set<Node> mNodes;

    CapabilityInfo(Set<Node> nodes) {
        mNodes = nodes;
    }

    public Set<Node> getNodes() {
        return mNodes;
    }
}
