/*
 * Handles a fall-detection make-call message from the companion. parse copies msgid, requestid,
 * deviceid and makesoscall from the JSON into fields. process saves the makesoscall flag as a
 * preference and then queues a reply through CompanionSendMsgService. print renders the same
 * fields as text. process reads only what parse stored, so parse has to succeed first.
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

public class CompanionRecvFallDetectionMakeCall extends CompanionRecvMsg {

    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;

    /**
     * Stays false until parse reads makesoscall, which is the last key read.
     */
    private boolean mMakeSosCall = false;

    private Context mContext;

    @Inject
    public CompanionRecvFallDetectionMakeCall(Context context) {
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
            mMakeSosCall = jsonObject.getBoolean("makesoscall");

            Logger.d("msgid:  " + mMsgId +
                    "requestid: " + mRequestId +
                    " deviceid: " + mDeviceId +
                    " makesoscall: " + mMakeSosCall
                    );

            return true;
        } catch (JSONException e) {
            Logger.e(e.getMessage());
            return false;
        }
    }

    @Override
    protected boolean process() {
        Logger.HIT();
        // The setting is written before the reply is queued.
        DataManager.setPrefData(mContext, "fall_detection_make_sos_call", mMakeSosCall);
        responseMessage();
        return true;
    }

    private void responseMessage() {
        Logger.HIT();
        Intent intent = new Intent(mContext, CompanionSendMsgService.class);
        intent.putExtra("msgid", "sos-falldetectionmakecall-rsp");
        // The status is always success: for requestid 7 from device d1, the reply carries 7, d1
        // and success.
        intent.putExtra("data",
                new CommonResponseData(mRequestId, mDeviceId, "success"));
        CompanionSendMsgService.enqueueWork(mContext, intent);
    }

    @Override
    protected String print() {
        // Builds one name=value line per parsed field, each ending in a newline.
        String log = "values" + '\n';
        log += "msgid" + "=" + mMsgId + '\n';
        log += "requestid" + "=" + mRequestId + '\n';
        log += "deviceid" + "=" + mDeviceId + '\n';
        log += "makesoscall" + "=" + mMakeSosCall + '\n';

        return log;
    }
}
