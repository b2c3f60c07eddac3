/*
 * Handles the companion's request to switch fall detection on or off. parse reads the common
 * fields and the "falldetection" flag. process stores the flag in the "fall_detection" preference,
 * applies it through SafetyAssistanceUtil.setFallDetectionSensor, and queues a success reply
 * tagged MsgId.RSP_FALLDETECTION. The emergency contacts handler also writes "fall_detection",
 * turning it off when an empty contact list arrives, so both handlers share that setting.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.service.companion.receive.constant.CompanionRecvConstant;
import com.samsung.android.watch.safety_assistance.service.companion.receive.constant.CompanionRecvConstant.Common;
import com.samsung.android.watch.safety_assistance.service.companion.receive.constant.CompanionRecvConstant.FallDetection;
import com.samsung.android.watch.safety_assistance.service.companion.send.CompanionSendMsgService;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvFallDetection extends CompanionRecvMsg {
    private Context mContext;
    /**
     * This is injected together with the context, and process hands it the parsed flag.
     */
    private SafetyAssistanceUtil mSafetyAssistanceUtil;

    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;
    /**
     * This stays false until parse reads the "falldetection" value.
     */
    private boolean mFallDetection = false;

    @Inject
    public CompanionRecvFallDetection(Context context, SafetyAssistanceUtil safetyAssistanceUtil) {
        mContext = context;
        mSafetyAssistanceUtil = safetyAssistanceUtil;
    }

    @Override
    protected boolean parse(JSONObject jsonObject) {
        try {
            Logger.HIT();
            Logger.d("jsonObject: " + jsonObject);
            mMsgId = jsonObject.getString(Common.KEY_MSGID);
            mRequestId = jsonObject.getInt(Common.KEY_REQUESTID);
            mDeviceId = jsonObject.getString(Common.KEY_DEVICEID);
            mFallDetection = jsonObject.getBoolean(FallDetection.KEY_FALLDETECTION);

            Logger.d(
                    "msgid:  " + mMsgId + "requestid: " + mRequestId + " deviceid: " + mDeviceId
                            + " " + "falldetection: " + mFallDetection);

        } catch (JSONException e) {
            Logger.e(e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    protected boolean process() {
        Logger.HIT();
        DataManager.setPrefData(mContext, "fall_detection", mFallDetection);
        mSafetyAssistanceUtil.setFallDetectionSensor(mFallDetection);
        responseMessage();
        return true;
    }

    private void responseMessage() {
        Logger.HIT();

        Intent intent = new Intent(mContext, CompanionSendMsgService.class);
        // Unlike the agreement and contacts handlers, which use literal ids, this reply takes its
        // id from CompanionRecvConstant.MsgId, here "sos-falldetection-rsp".
        intent.putExtra("msgid", CompanionRecvConstant.MsgId.RSP_FALLDETECTION);
        intent.putExtra("data", new CommonResponseData(mRequestId, mDeviceId, CompanionRecvConstant.Common.KEY_SUCCESS));

        CompanionSendMsgService.enqueueWork(mContext, intent);
    }

    @Override
    protected String print() {
        StringBuilder builder = new StringBuilder();
        builder.append("values");
        builder.append("\n");

        builder.append(Common.KEY_MSGID);
        builder.append("=");
        builder.append(mMsgId);
        builder.append("\n");

        builder.append(Common.KEY_REQUESTID);
        builder.append("=");
        builder.append(mRequestId);
        builder.append("\n");

        builder.append(Common.KEY_DEVICEID);
        builder.append("=");
        builder.append(mDeviceId);
        builder.append("\n");

        builder.append(FallDetection.KEY_FALLDETECTION);
        builder.append("=");
        builder.append(mFallDetection);
        builder.append("\n");

        return String.valueOf(builder);
    }
}
