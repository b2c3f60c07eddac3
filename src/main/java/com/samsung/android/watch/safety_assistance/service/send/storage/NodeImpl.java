/*
 * Holds one record of an outgoing request for a single sub ID: its request ID, outgoing type,
 * optional sub ID, sending status and optional callback. Fields are set either by init or by
 * loadFromJson, and writeToJson produces the matching JSON object, so a node can round-trip
 * through storage. Enums are stored as their integer values. The callback goes through an injected
 * serializer that is resolved only when a callback is actually read or written.
 */
package com.samsung.android.watch.safety_assistance.service.send.storage;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.send.OutgoingType;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;
import com.samsung.android.watch.safety_assistance.service.send.SendingStatus;
import com.samsung.android.watch.safety_assistance.service.util.jsonSerialize.JsonSerializer;

import dagger.Lazy;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class NodeImpl implements RequestStorage.Node {
    private int mRequestId;
    private OutgoingType mOutgoingType;
    @Nullable
    private String mSubId;
    private SendingStatus mSendingStatus;
    @Nullable
    private SendMessageMgr.Callback mCallback;
    /**
     * Resolved on first use, so nodes without a callback never create the serializer.
     */
    private Lazy<JsonSerializer<SendMessageMgr.Callback>> mCallbackSerializer;

    @Inject
    public NodeImpl(Lazy<JsonSerializer<SendMessageMgr.Callback>> callbackSerializer) {
        mCallbackSerializer = callbackSerializer;
    }

    /**
     * Sets all five fields at once and does not persist anything; RequestStorageImpl.insert writes
     * the node afterwards.
     */
    @Override
    public void init(int requestId, OutgoingType outgoingType, @Nullable String subId, SendingStatus sendingStatus, @Nullable SendMessageMgr.Callback callback) {
        mRequestId = requestId;
        mOutgoingType = outgoingType;
        mSubId = subId;
        mSendingStatus = sendingStatus;
        mCallback = callback;
    }

    @Override
    public int getRequestId() {
        return mRequestId;
    }

    @Override
    public OutgoingType getOutgoingType() {
        return mOutgoingType;
    }

    @Override
    public String getSubId() {
        return mSubId;
    }

    @Override
    public void setSendingStatus(SendingStatus sendingStatus) {
        mSendingStatus = sendingStatus;
    }

    @Override
    public SendingStatus getSendingStatus() {
        return mSendingStatus;
    }

    @Override
    public SendMessageMgr.Callback getCallback() {
        return mCallback;
    }

    /**
     * Key names shared by loadFromJson and writeToJson; renaming one makes records saved under the
     * old name unreadable.
     */
    private class JsonKey {
        public static final String REQUEST_ID = "REQUEST_ID";
        public static final String OUTGOING_TYPE = "OUTGOING_TYPE";
        public static final String SUB_ID = "SUB_ID";
        public static final String SENDING_STATUS = "SENDING_STATUS";
        public static final String CALLBACK = "CALLBACK";
    }

    /**
     * Returns false when a required key is missing or malformed, or when a present CALLBACK cannot
     * be rebuilt; fields read before the failure keep their new values. SUB_ID is optional and
     * becomes null when absent, and a missing CALLBACK leaves mCallback as it was.
     */
    @Override
    public boolean loadFromJson(JSONObject jsonObject) {
        try {
            mRequestId = jsonObject.getInt(JsonKey.REQUEST_ID);
            // Enums are kept as ints, so valueOf(int) must accept every value that getValue
            // produced in writeToJson.
            mOutgoingType = OutgoingType.valueOf(jsonObject.getInt(JsonKey.OUTGOING_TYPE));
            mSubId = jsonObject.optString(JsonKey.SUB_ID, null);
            mSendingStatus = SendingStatus.valueOf(jsonObject.getInt(JsonKey.SENDING_STATUS));

            if (jsonObject.has(JsonKey.CALLBACK)) {
                mCallback = mCallbackSerializer.get().toObject(jsonObject.getJSONObject(JsonKey.CALLBACK));
                if (mCallback == null) {
                    // A null result from the serializer is treated as a parse error, so it reaches
                    // the same false return.
                    throw new JSONException("CALLBACK is not loaded.");
                }
            }
        } catch (JSONException e) {
            Logger.e(e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Returns null instead of a partial object when a JSON error occurs or the callback cannot be
     * serialized.
     */
    @Override
    public JSONObject writeToJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            // org.json drops the SUB_ID key when mSubId is null, and loadFromJson reads that
            // absence back as null.
            jsonObject.put(JsonKey.REQUEST_ID, mRequestId)
                    .put(JsonKey.OUTGOING_TYPE, mOutgoingType.getValue())
                    .put(JsonKey.SUB_ID, mSubId)
                    .put(JsonKey.SENDING_STATUS, mSendingStatus.getValue());

            if (mCallback != null) {
                // A node with a callback is stored only together with it; a null serialization
                // aborts the whole write.
                if (mCallbackSerializer.get().toJsonObject(mCallback) == null) {
                    throw new JSONException("CALLBACK does not create json object");
                }
                jsonObject.put(JsonKey.CALLBACK, mCallbackSerializer.get().toJsonObject(mCallback));
            }
        } catch (JSONException e) {
            Logger.e(e.getMessage());
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    /**
     * The same constant for every node, so it names the type rather than a particular request.
     */
    @Override
    public String getId() {
        return "RequestStorage.NodeImpl";
    }
}
