/*
 * Keeps request nodes in an in-memory list and mirrors each one to a private SharedPreferences
 * file as a JSON string under the key requestId_subId. Every change goes to memory first and is
 * then written with apply, so disk writes happen asynchronously. Queries read only the in-memory
 * list, so load must run after a restart before lookups can see earlier requests.
 */
package com.samsung.android.watch.safety_assistance.service.send.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.send.OutgoingType;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;
import com.samsung.android.watch.safety_assistance.service.send.SendingStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestStorageImpl extends RequestStorage {

    private static final String STORAGE_KEY = "RequestStorage";

    private SharedPreferences mSharedPreferences;
    /**
     * Copy-on-write, so streams over the list stay valid while other calls add or remove nodes.
     */
    private CopyOnWriteArrayList<Node> mNodeArray = new CopyOnWriteArrayList<>();
    /**
     * Each get returns a new node, so no two records share an instance.
     */
    private Provider<Node> mNodeGenerator;

    @Inject
    public RequestStorageImpl(Context context, Provider<Node> nodeGenerator) {
        mSharedPreferences = getSharedPreferences(context);
        mNodeGenerator = nodeGenerator;
    }

    /**
     * Overridable, so a subclass can supply a different preferences source.
     */
    protected SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(STORAGE_KEY,
                Context.MODE_PRIVATE);
    }

    @Override
    public boolean load() {
        // The stored nodes replace the ones in memory, which they already hold.
        mNodeArray.clear();
        // Every String value is taken as one node; non-String entries are ignored, and a value
        // that is not valid JSON is logged and skipped.
        mSharedPreferences.getAll().values().stream()
                .filter(value -> value instanceof String)
                .forEach(value -> {
                    Node node = mNodeGenerator.get();
                    try {
                        node.loadFromJson(new JSONObject((String) value));
                        mNodeArray.add(node);
                    } catch (JSONException e) {
                        Logger.e(e.getMessage());
                        e.printStackTrace();
                    }
                });
        Logger.i(mNodeArray.size() + " items loaded.");
        return true;
    }

    @Override
    public void clear() {
        Logger.i("clear all");
        // apply is asynchronous, so the file may still hold old entries briefly after this
        // returns.
        mSharedPreferences.edit().clear().apply();
        mNodeArray.clear();
    }

    @Override
    public boolean insert(int requestId, OutgoingType outgoingType, @Nullable List<String> subIds, @Nullable SendMessageMgr.Callback callback) {
        Logger.d("requestId : " + requestId + " / outgoingType : " + outgoingType);

        // Rejects a request ID already in memory, so a loaded or earlier inserted request blocks
        // reuse until it is removed.
        if (!get(requestId).isEmpty()) {
            Logger.e("Duplicated requestId already exists. requestId : " + requestId);
            return false;
        }

        // A null list becomes one node with a null sub ID; for request 7 it is stored under the
        // key "7_null".
        if (subIds == null) {
            subIds = new ArrayList<>();
            subIds.add(null);
        }

        subIds.forEach(subId -> {
            Node node = mNodeGenerator.get();
            // Every new node starts in SENDING; a node whose JSON fails stays in memory but is not
            // persisted.
            node.init(requestId, outgoingType, subId, SendingStatus.SENDING, callback);
            mNodeArray.add(node);
            JSONObject nodeJson = node.writeToJson();
            if (nodeJson != null) {
                SharedPreferences.Editor edit = mSharedPreferences.edit();
                edit.putString(getKey(requestId, subId), nodeJson.toString()).apply();
            }
        });

        return true;
    }

    @Override
    public boolean update(int requestId, Map<String, SendingStatus> subIds) {
        Logger.d("requestId : " + requestId + " / subIds : " + subIds);
        // A one-element array lets the lambda set the result, which becomes true once any matching
        // node gets a status.
        boolean[] result = {false};

        mNodeArray.stream()
                .filter(node -> node.getRequestId() == requestId)
                .forEach(node -> {
                    // For nodes "a" and "b" with the map {a -> SENT}, only "a" changes, both are
                    // rewritten to storage, and the result is true.
                    SendingStatus sendingStatus = subIds.get(node.getSubId());
                    if (sendingStatus != null) {
                        node.setSendingStatus(sendingStatus);
                        result[0] = true;
                    }

                    JSONObject nodeJson = node.writeToJson();
                    if (nodeJson != null) {
                        SharedPreferences.Editor edit = mSharedPreferences.edit();
                        edit.putString(getKey(requestId, node.getSubId()), nodeJson.toString()).apply();
                    }

                });
        return result[0];
    }

    @Override
    public boolean update(OutgoingType outgoingType, String subId, SendingStatus sendingStatus) {
        Logger.d("outgoingType : " + outgoingType + " / subId : " + subId);

        // Only nodes with a non-null sub ID can be found through this lookup.
        if (subId == null) {
            return false;
        }

        // If several requests hold nodes with the same type and sub ID, any one of them may be
        // picked.
        Node node = mNodeArray.parallelStream()
                .filter(i -> i.getOutgoingType() == outgoingType)
                .filter(i -> subId.equals(i.getSubId()))
                .findAny()
                .orElse(null);

        if (node == null) {
            return false;
        }

        node.setSendingStatus(sendingStatus);
        JSONObject nodeJson = node.writeToJson();
        if (nodeJson != null) {
            SharedPreferences.Editor edit = mSharedPreferences.edit();
            edit.putString(getKey(node.getRequestId(), node.getSubId()), nodeJson.toString()).apply();
        }

        return true;
    }

    @Nonnull
    @Override
    public List<Node> get(int requestId) {
        // Returns a new list, empty when nothing matches, so callers can iterate it without
        // touching the storage.
        return mNodeArray.stream()
                .filter(node -> node.getRequestId() == requestId)
                .collect(Collectors.toList());
    }

    @Nullable
    @Override
    public Node get(OutgoingType outgoingType, String subId) {
        if (subId == null) {
            return null;
        }

        // Uses the same match as the update by type and sub ID, but changes nothing.
        return mNodeArray.parallelStream()
                .filter(node -> node.getOutgoingType() == outgoingType)
                .filter(node -> subId.equals(node.getSubId()))
                .findAny()
                .orElse(null);
    }

    @Override
    public boolean remove(int requestId) {
        Logger.d("requestId : " + requestId);

        get(requestId).forEach(node -> {
            mNodeArray.remove(node);
            mSharedPreferences.edit().remove(getKey(node.getRequestId(), node.getSubId())).apply();
        });

        return true;
    }

    /**
     * Request 12 with sub ID "a" gives "12_a"; a null sub ID gives "12_null".
     */
    private String getKey(int requestId, String subId) {
        return requestId + "_" + subId;
    }
}
