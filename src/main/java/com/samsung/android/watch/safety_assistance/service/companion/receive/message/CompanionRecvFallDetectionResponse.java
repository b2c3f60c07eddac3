/*
 * Parses a fall-detection response from the companion into msgid, requestid and deviceid fields,
 * logging the whole object and each value. process does not act on the parsed fields and returns
 * false.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvFallDetectionResponse extends CompanionRecvMsg {

    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;

    private Context mContext;

    @Inject
    public CompanionRecvFallDetectionResponse(Context context) {
        mContext = context;
    }

    @Override
    protected boolean parse(final JSONObject jsonObject) {
        try {
            Logger.HIT();
            Logger.d("jsonObject: " + jsonObject);

            mMsgId = jsonObject.getString("msgid");
            mRequestId = jsonObject.getInt("requestid");
            mDeviceId = jsonObject.getString("deviceid");

            Logger.d("msgid:  " + mMsgId +
                    "requestid: " + mRequestId +
                    " deviceid: " + mDeviceId
                    );

            return true;
        } catch (JSONException e) {
            // A missing key or an unconvertible value ends parsing here with false, and fields
            // read before it keep their new values.
            Logger.e(e.getMessage());
            return false;
        }
    }

    @Override
    protected boolean process() {
        // Returns false without reading any field, whatever parse stored.
        return false;
    }
}
