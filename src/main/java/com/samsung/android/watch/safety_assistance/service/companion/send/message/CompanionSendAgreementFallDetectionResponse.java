/*
 * Sends the sos-agreementfalldetection-rsp response to the companion: execute puts the request ID,
 * device ID and result from a CommonResponseData into the shared common-response builder, then
 * passes the JSON and the injected Context to CompanionSendMsgUtil.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendCommonResponseJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendAgreementFallDetectionResponse extends CompanionSendMsg<CommonResponseData> {
    private final Context mContext;

    @Inject
    public CompanionSendAgreementFallDetectionResponse(Context context) {
        super();
        mContext = context;
    }

    @Override
    public boolean execute(CommonResponseData data) {
        Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());
        // The msgid literal is the only thing that sets this class apart from the other
        // common-response senders here; changing it changes the msgid field of every message this
        // class sends.
        CompanionSendCommonResponseJsonBuilder builder = new CompanionSendCommonResponseJsonBuilder(
                "sos-agreementfalldetection-rsp", data.getRequestId(),
                data.getDeviceId(), data.getResult());

        Logger.d("builder: " + builder.build());
        CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, builder.build());
        // Returns true whenever it completes, even if build returned null.
        return true;
    }
}
