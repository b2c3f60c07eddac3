package com.google.android.gms.wearable;

import android.content.Context;

/**
 * Stand-in for Play services' Wearable data layer (its client library needs Play services, which
 * no host here runs). Its clients answer with real Tasks from the paired phone stand-in,
 * PairedPhone.
 */
public class Wearable {
    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient();
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }
}
