package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the Wearable data layer's MessageClient: messages go to the paired phone stand-in,
 * and fail while it is not connected.
 */
public class MessageClient {
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        return PairedPhone.receive(nodeId, path, data);
    }
}
