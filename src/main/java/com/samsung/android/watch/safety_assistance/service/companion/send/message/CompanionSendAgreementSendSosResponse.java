/*
 * Sends the sos-agreementsendsos-rsp response: execute logs the request and device IDs from a
 * CommonResponseData, builds the common four-field JSON with that msgid and the data's result, and
 * passes it with the injected Context to CompanionSendMsgUtil.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendCommonResponseJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendAgreementSendSosResponse extends CompanionSendMsg<CommonResponseData>{
    private final Context mContext;

    @Inject
    public CompanionSendAgreementSendSosResponse(Context context) {
        super();
        mContext = context;
    }

    @Override
    public boolean execute(CommonResponseData data) {
        Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());
        // With requestId 4, deviceId "w1" and result "ok", the JSON holds msgid
        // sos-agreementsendsos-rsp, requestid 4, deviceid "w1" and result "ok".
        CompanionSendCommonResponseJsonBuilder builder = new CompanionSendCommonResponseJsonBuilder(
                "sos-agreementsendsos-rsp", data.getRequestId(),
                data.getDeviceId(), data.getResult());

        Logger.d("builder: " + builder.build());
        CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, builder.build());
        // True whenever execute completes.
        return true;
    }
}
