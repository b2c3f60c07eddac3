package com.google.android.gms.wearable;

import java.util.Set;

/**
 * Stand-in for the Wearable data layer's CapabilityInfo: a capability and the nodes that have it.
 */
public class CapabilityInfo {
    private final String mName;
    private final Set<Node> mNodes;

    CapabilityInfo(String name, Set<Node> nodes) {
        mName = name;
        mNodes = nodes;
    }

    public String getName() {
        return mName;
    }

    public Set<Node> getNodes() {
        return mNodes;
    }
}
