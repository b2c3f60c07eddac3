/*
 * Handles a request that sets the stored send-SOS flag. parse reads the request id, the device id
 * and the sendsos boolean. process stores the flag under the preference key send_sos, then queues
 * a success reply tagged sos-sendsos-rsp for the same request and device. Through execute in the
 * base class, process runs only after a successful parse.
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

public class CompanionRecvSendSos extends CompanionRecvMsg {
    private Context mContext;
    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;
    /**
     * The false default is never seen through execute. parse either sets the flag or fails, and
     * execute prints and processes only after a successful parse.
     */
    private boolean mSendSos = false;

    @Inject
    public CompanionRecvSendSos(Context context) {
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
            mSendSos = jsonObject.getBoolean("sendsos");
            Logger.d("msgid:  " + mMsgId +
                    "requestid: " + mRequestId + " deviceid: " + mDeviceId + " sendsos: " + mSendSos);
        } catch (JSONException e) {
            Logger.e(e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    protected boolean process() {
        Logger.HIT();
        // Written before the reply is queued, so success is reported only after setPrefData has
        // returned. process has no failure path and always returns true.
        DataManager.setPrefData(mContext, "send_sos", mSendSos);
        responseMessage();
        return true;
    }

    private void responseMessage() {
        Logger.HIT();
        Intent sendMessageIntent = new Intent(mContext, CompanionSendMsgService.class);
        sendMessageIntent.putExtra("msgid", "sos-sendsos-rsp");
        // The reply echoes the request id and device id from the incoming message, and its result
        // text is fixed at success.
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
                .append("sendsos").append("=").append(mSendSos).append("\n");

        return sb.toString();
    }
}
