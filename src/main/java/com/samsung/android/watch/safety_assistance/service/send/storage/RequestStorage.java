/*
 * Declares the contract for keeping outgoing requests and their per-sub-ID sending status, and
 * gives a static way to reach the single application-wide instance through Hilt. A request is
 * split into Node records that share one request ID and differ by sub ID. Callers look these
 * records up either by request ID or by outgoing type plus sub ID.
 */
package com.samsung.android.watch.safety_assistance.service.send.storage;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.send.OutgoingType;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;
import com.samsung.android.watch.safety_assistance.service.send.SendingStatus;
import com.samsung.android.watch.safety_assistance.service.util.jsonSerialize.JsonSerializable;

import dagger.hilt.EntryPoints;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class RequestStorage {
    public abstract boolean load();

    public abstract void clear();

    public abstract boolean insert(int requestId, OutgoingType outgoingType, @Nullable List<String> subIds, @Nullable SendMessageMgr.Callback callback);

    public abstract boolean update(int requestId, Map<String, SendingStatus> subIds);

    public abstract boolean update(OutgoingType outgoingType, @Nonnull String subId, SendingStatus sendingStatus);

    @Nonnull
    public abstract List<Node> get(int requestId);

    @Nullable
    public abstract Node get(OutgoingType outgoingType, @Nonnull String subId);

    public abstract boolean remove(int requestId);

    /**
     * Uses the application context, so any Context yields the same singleton bound in
     * RequestStorageHiltModule.
     */
    public static RequestStorage get(Context context) {
        return EntryPoints.get(context.getApplicationContext(), HiltEntryPointInterface.class)
                .getStorage();
    }

    interface HiltEntryPointInterface {
        RequestStorage getStorage();
    }

    /**
     * One stored record; JsonSerializable lets it be written to and rebuilt from persistent
     * storage.
     */
    public interface Node extends JsonSerializable {
        void init(int requestId, OutgoingType outgoingType, @Nullable String subId, SendingStatus sendingStatus, @Nullable SendMessageMgr.Callback callback);

        int getRequestId();

        OutgoingType getOutgoingType();

        String getSubId();

        void setSendingStatus(SendingStatus sendingStatus);

        SendingStatus getSendingStatus();

        SendMessageMgr.Callback getCallback();
    }
}
