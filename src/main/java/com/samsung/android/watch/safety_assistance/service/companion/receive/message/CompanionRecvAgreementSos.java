/*
 * Handles the companion's general SOS agreement request. parse extracts the common fields and the
 * agreement flag, and process saves the flag under the plain "agreement" preference key. The other
 * two agreement handlers save under suffixed keys instead. process then queues a success reply.
 * parse must run before process or print, since both read only the fields it sets.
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

public class CompanionRecvAgreementSos extends CompanionRecvMsg {
    private Context mContext;
    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;
    /**
     * This remains false until parse reads the payload's "agreement" value.
     */
    private boolean mAgreement = false;

    @Inject
    public CompanionRecvAgreementSos(Context context) {
        mContext = context;
    }

    @Override
    protected boolean parse(JSONObject jsonObject) {
        try {
            Logger.HIT();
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
        DataManager.setPrefData(mContext, "agreement", mAgreement);
        responseMessage();
        return true;
    }

    private void responseMessage() {
        Logger.HIT();

        Intent intent = new Intent(mContext, CompanionSendMsgService.class);
        intent.putExtra("msgid", "sos-agreementsos-rsp");
        // The reply carries back the request's requestid and deviceid with KEY_SUCCESS, tagged
        // with the literal id "sos-agreementsos-rsp".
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
