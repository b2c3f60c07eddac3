/*
 * Handles a request carrying the boolean showcountdown. parse reads the request id, the device id
 * and that flag. process stores the flag under the preference key countdown_timer_before_sos and
 * queues a success reply tagged sos-sendsoscountdown-rsp. execute in the base class runs process
 * only when parse succeeded.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.service.companion.send.CompanionSendMsgService;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvSendSosCountDown extends CompanionRecvMsg {
    private Context mContext;
    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;
    private boolean mShowCountDown = false;

    @Inject
    public CompanionRecvSendSosCountDown(Context context) {
        mContext = context;
    }

    @Override
    protected boolean parse(JSONObject jsonObject) {
        try {
            Logger.HIT();
            Logger.d("jsonObject: " + jsonObject);
            mMsgId = jsonObject.getString("msgid");
            mRequestId = jsonObject.getInt("requestid");
            mDeviceId = jsonObject.getString("deviceid");
            // Besides a JSON boolean, getBoolean accepts the strings true and false in any letter
            // case. Any other value throws and fails the parse.
            mShowCountDown = jsonObject.getBoolean("showcountdown");
            Logger.d("msgid:  " + mMsgId +
                    "requestid: " + mRequestId + " deviceid: " + mDeviceId + " showcountdown: " + mShowCountDown);
        } catch (JSONException e) {
            Logger.e(e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    protected boolean process() {
        Logger.HIT();
        // The JSON name and the preference key differ, so a lookup of this value must use
        // countdown_timer_before_sos, not showcountdown.
        DataManager.setPrefData(mContext, "countdown_timer_before_sos", mShowCountDown);
        responseMessage();
        return true;
    }

    private void responseMessage() {
        Logger.HIT();
        Intent sendMessageIntent = new Intent(mContext, CompanionSendMsgService.class);
        sendMessageIntent.putExtra("msgid", "sos-sendsoscountdown-rsp");
        // The reply always reports success and reuses the incoming request and device ids. process
        // returns true with no failure path.
        CommonResponseData commonResponseData = new CommonResponseData(mRequestId, mDeviceId, "success");
        sendMessageIntent.putExtra("data", commonResponseData);
        CompanionSendMsgService.enqueueWork(mContext, sendMessageIntent);
    }

    @Override
    protected String print() {
        StringBuilder sb = new StringBuilder()
                .append("values").append("\n")
                .append("msgid").append("=").append(mMsgId).append("\n")
                .append("requestid").append("=").append(mRequestId).append("\n")
                .append("deviceid").append("=").append(mDeviceId).append("\n")
                .append("showcountdown").append("=").append(mShowCountDown).append("\n");

        return sb.toString();
    }
}
