/*
 * Parses the companion's reply to a send-SOS initialization, logging the object, and reports
 * through process whether its result field equals success. Nothing else is done with the parsed
 * values.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvInitializeSendSosResponse extends CompanionRecvMsg {

    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;

    private String mResult;

    private Context mContext;

    @Inject
    public CompanionRecvInitializeSendSosResponse(Context context) {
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
            mResult = jsonObject.getString("result");
            return true;
        } catch (JSONException e) {
            // A missing key, including result, or an unconvertible value ends parsing here with
            // false.
            Logger.e(e.getMessage());
            return false;
        }
    }

    @Override
    protected boolean process() {
        // Uses an exact, case-sensitive match: success gives true, while Success or any other text
        // gives false. mResult must have been set by a successful parse.
        if (mResult.equals("success")) {
            return true;
        } else {
            return false;
        }
    }
}
