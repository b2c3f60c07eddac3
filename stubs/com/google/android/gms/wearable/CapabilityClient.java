/*
 * Calls go to PairedPhone, ignoring uri and filterType, which the real client filters by.
 */
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the Wearable data layer's CapabilityClient: the paired phone advertises its
 * capability while it is connected.
 */
public class CapabilityClient {
    public static final int FILTER_ALL = 0;
    public static final int FILTER_REACHABLE = 1;

    public interface OnCapabilityChangedListener {
        void onCapabilityChanged(CapabilityInfo capabilityInfo);
    }

    public Task<Void> addListener(OnCapabilityChangedListener listener, Uri uri, int filterType) {
        PairedPhone.addCapabilityListener(listener);
        return Tasks.forResult(null);
    }

    public Task<Boolean> removeListener(OnCapabilityChangedListener listener) {
        return Tasks.forResult(PairedPhone.removeCapabilityListener(listener));
    }

    public Task<CapabilityInfo> getCapability(String capability, int filterType) {
        return Tasks.forResult(PairedPhone.capability(capability));
    }
}
