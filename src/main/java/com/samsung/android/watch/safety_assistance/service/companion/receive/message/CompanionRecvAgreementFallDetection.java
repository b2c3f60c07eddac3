/*
 * Handles the companion's fall detection agreement request. parse reads the common fields and the
 * agreement flag from the JSON payload. process then stores that flag in the
 * "agreement_falldetection" preference and queues a success reply. process and print read only
 * what parse stored on this instance, so parse has to run first.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.service.companion.receive.constant.CompanionRecvConstant;
import com.samsung.android.watch.safety_assistance.service.companion.receive.constant.CompanionRecvConstant.Agreement;
import com.samsung.android.watch.safety_assistance.service.companion.receive.constant.CompanionRecvConstant.Common;
import com.samsung.android.watch.safety_assistance.service.companion.send.CompanionSendMsgService;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvAgreementFallDetection extends CompanionRecvMsg {
    private Context mContext;
    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;
    /**
     * This stays false until parse reads the payload's "agreement" value.
     */
    private boolean mAgreement = false;

    @Inject
    public CompanionRecvAgreementFallDetection(Context context) {
        mContext = context;
    }

    @Override
    protected boolean parse(JSONObject jsonObject) {
        try {
            Logger.d("jsonObject: " + jsonObject);
            mMsgId = jsonObject.getString(Common.KEY_MSGID);
            mRequestId = jsonObject.getInt(Common.KEY_REQUESTID);
            mDeviceId = jsonObject.getString(Common.KEY_DEVICEID);
            mAgreement = jsonObject.getBoolean(Agreement.KEY_AGREEMENT);

            Logger.d(
                    "msgid:  " + mMsgId + "requestid: " + mRequestId + " deviceid: " + mDeviceId
                            + " " + "agreement: " + mAgreement);

        } catch (JSONException e) {
            Logger.e(e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    protected boolean process() {
        Logger.HIT();
        DataManager.setPrefData(mContext,
                "agreement_falldetection", mAgreement);
        responseMessage();
        return true;
    }

    private void responseMessage() {
        Logger.HIT();

        Intent intent = new Intent(mContext, CompanionSendMsgService.class);
        intent.putExtra("msgid", "sos-agreementfalldetection-rsp");
        // The reply echoes the request's requestid and deviceid and always reports KEY_SUCCESS,
        // under the literal id "sos-agreementfalldetection-rsp".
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

        builder.append(Agreement.KEY_AGREEMENT);
        builder.append("=");
        builder.append(mAgreement);
        builder.append("\n");

        return String.valueOf(builder);
    }
}
