/*
 * Parses a companion message with msgid, requestid and deviceid into fields and logs them. process
 * does not read these fields and reports false.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvSendSosResponse extends CompanionRecvMsg {
    private Context mContext;

    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;

    @Inject
    public CompanionRecvSendSosResponse(@ApplicationContext Context context) {
        this.mContext = context;
    }

    @Override
    protected boolean parse(JSONObject jsonObject) {
        try {
            Logger.HIT();
            Logger.d("jsonObject: " + jsonObject);

            mMsgId = jsonObject.getString("msgid");
            mRequestId = jsonObject.getInt("requestid");
            // getString and getInt throw JSONException when a key is absent or cannot be
            // converted. That exception is caught below, and parse then returns false.
            mDeviceId = jsonObject.getString("deviceid");


            Logger.d("msgid:  " + mMsgId + "requestid: " + mRequestId + " deviceid: " + mDeviceId);

        } catch (JSONException e) {
            Logger.e(e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    protected boolean process() {
        // Returns false unconditionally; nothing parsed above is used.
        return false;
    }
}
