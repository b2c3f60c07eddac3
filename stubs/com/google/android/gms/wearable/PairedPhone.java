package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the paired phone behind the Wearable data layer. The one who plays the host says
 * whether it is connected, reads what the watch sent it, and makes the messages it sends.
 */
public class PairedPhone implements Node {
    public static final String CAPABILITY = "w_apps_safety_assistance/safety_assistance_for_phone";
    public static final String PATH = "/w_apps_safety_assistance";

    private static final List<CapabilityClient.OnCapabilityChangedListener> sCapabilityListeners =
            Collections.synchronizedList(new ArrayList<>());
    private static final List<String> sReceived = Collections.synchronizedList(new ArrayList<>());
    private static PairedPhone sPhone = new PairedPhone("phone-node", false, false);
    private static int sRequestId;

    private final String mId;
    private final boolean mConnected;
    private final boolean mNearby;

    private PairedPhone(String id, boolean connected, boolean nearby) {
        mId = id;
        mConnected = connected;
        mNearby = nearby;
    }

    /** nearby: over Bluetooth; else through the cloud. */
    public static void setConnected(String nodeId, boolean connected, boolean nearby) {
        sPhone = new PairedPhone(nodeId, connected, nearby);
        CapabilityInfo info = capability(CAPABILITY);
        new ArrayList<>(sCapabilityListeners).forEach(l -> l.onCapabilityChanged(info));
    }

    /** The messages the watch sent since the last call, oldest first. */
    public static List<String> takeReceived() {
        synchronized (sReceived) {
            List<String> received = new ArrayList<>(sReceived);
            sReceived.clear();
            return received;
        }
    }

    /** A message that the phone sends to the watch. */
    public static MessageEvent message(String json) {
        final int requestId = ++sRequestId;
        final String sourceNodeId = sPhone.mId;
        return new MessageEvent() {
            public int getRequestId() {
                return requestId;
            }

            public String getPath() {
                return PATH;
            }

            public byte[] getData() {
                return json.getBytes(StandardCharsets.UTF_8);
            }

            public String getSourceNodeId() {
                return sourceNodeId;
            }
        };
    }

    static List<Node> connectedNodes() {
        return sPhone.mConnected ? Collections.singletonList(sPhone) : Collections.emptyList();
    }

    static CapabilityInfo capability(String name) {
        Set<Node> nodes = new HashSet<>();
        if (CAPABILITY.equals(name)) {
            nodes.addAll(connectedNodes());
        }
        return new CapabilityInfo(nodes);
    }

    static void addCapabilityListener(CapabilityClient.OnCapabilityChangedListener listener) {
        sCapabilityListeners.add(listener);
    }

    static boolean removeCapabilityListener(CapabilityClient.OnCapabilityChangedListener listener) {
        return sCapabilityListeners.remove(listener);
    }

    static Task<Integer> receive(String nodeId, String path, byte[] data) {
        if (!sPhone.mConnected || !sPhone.mId.equals(nodeId)) {
            return Tasks.forException(new IllegalStateException("node is not connected: " + nodeId));
        }
        sReceived.add(new String(data, StandardCharsets.UTF_8));
        return Tasks.forResult(++sRequestId);
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getDisplayName() {
        // A fixed name, where a real node reports its device's name.
        return "Phone";
    }

    @Override
    public boolean isNearby() {
        return mNearby;
    }
}
