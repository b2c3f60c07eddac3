/*
 * Sends the sos-agreementsos-rsp response to the companion: it fills the shared common-response
 * builder from a CommonResponseData and hands the JSON, with the injected Context, to
 * CompanionSendMsgUtil.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendCommonResponseJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendAgreementSosResponse extends CompanionSendMsg<CommonResponseData>{
    private final Context mContext;

    @Inject
    public CompanionSendAgreementSosResponse(Context context) {
        super();
        mContext = context;
    }

    @Override
    public boolean execute(CommonResponseData data) {
        Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());
        // A null result from data makes org.json drop the result key, so the JSON that is sent
        // then carries only msgid, requestid and deviceid.
        CompanionSendCommonResponseJsonBuilder builder = new CompanionSendCommonResponseJsonBuilder(
                "sos-agreementsos-rsp", data.getRequestId(),
                data.getDeviceId(), data.getResult());

        Logger.d("builder: " + builder.build());
        CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, builder.build());
        // Returns true without checking whether build produced null.
        return true;
    }
}
