/*
 * Sends a common response message of type sos-falldetectionmakecall-rsp, carrying the request id,
 * device id and result from a CommonResponseData. Dagger supplies the Context, which execute
 * reuses for each send. The JSON is assembled by the shared common-response builder, so only the
 * type string sets this class apart from the other response senders.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendCommonResponseJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendFallDetectionMakeCallResponse extends CompanionSendMsg<CommonResponseData> {
    private final Context mContext;

    @Inject
    public CompanionSendFallDetectionMakeCallResponse(
            Context context
    ) {
        mContext = context;
    }

    public boolean execute(CommonResponseData data) {
        Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());

        CompanionSendCommonResponseJsonBuilder jsonBuilder = new CompanionSendCommonResponseJsonBuilder(
                "sos-falldetectionmakecall-rsp",
                data.getRequestId(), data.getDeviceId(),
                data.getResult()
        );
        // build() is called separately for the log line and for the send, so the builder produces
        // the JSON twice per execute.
        Logger.d("builder: " + jsonBuilder.build());
        CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, jsonBuilder.build());
        return true;
    }
}
