/*
 * Sends the sos-makecallto-rsp response with the request id, device id and result from a
 * CommonResponseData, using the shared common-response JSON builder. The injected Context is
 * stored and passed to the companion send utility each time execute runs. The class differs from
 * the other response senders only in its type string.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendCommonResponseJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendMakeCallToResponse extends CompanionSendMsg<CommonResponseData> {
    private final Context mContext;

    @Inject
    public CompanionSendMakeCallToResponse(
            Context context
    ) {
        mContext = context;
    }

    /**
     * Returns true whenever the send call returns without throwing.
     */
    public boolean execute(CommonResponseData data) {
        Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());

        CompanionSendCommonResponseJsonBuilder jsonBuilder = new CompanionSendCommonResponseJsonBuilder(
                "sos-makecallto-rsp",
                data.getRequestId(), data.getDeviceId(),
                data.getResult()
        );
        Logger.d("builder: " + jsonBuilder.build());
        CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, jsonBuilder.build());
        return true;
    }
}
