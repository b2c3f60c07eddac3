/*
 * Sends the sos-falldetection-rsp response, built from the request id, device id and result of a
 * CommonResponseData. The injected Context is stored once and passed to the send utility on every
 * execute. Apart from the type string, the steps match the other common-response senders.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendCommonResponseJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendFallDetectionResponse extends CompanionSendMsg<CommonResponseData> {
    private final Context mContext;

    @Inject
    public CompanionSendFallDetectionResponse(
            Context context
    ) {
        mContext = context;
    }

    /**
     * Logs the ids at info level, builds the JSON for the debug log and again for the send, then
     * returns true whenever the send call returns without throwing.
     */
    public boolean execute(CommonResponseData data) {
        Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());

        CompanionSendCommonResponseJsonBuilder jsonBuilder = new CompanionSendCommonResponseJsonBuilder(
                "sos-falldetection-rsp",
                data.getRequestId(), data.getDeviceId(),
                data.getResult()
        );
        Logger.d("builder: " + jsonBuilder.build());
        CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, jsonBuilder.build());
        return true;
    }
}
