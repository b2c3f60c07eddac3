/*
 * Sends an initialize fall-detection message that carries only the request id and device id from
 * an EmptyData. The injected Context is kept and handed to the companion send utility, with the
 * built JSON, each time execute runs.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.EmptyData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendInitializeFallDetectionJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendInitializeFallDetection extends CompanionSendMsg<EmptyData> {
    private final Context mContext;

    @Inject
    public CompanionSendInitializeFallDetection(
            Context context
    ) {
        mContext = context;
    }

    public boolean execute(EmptyData data) {
        Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());

        // EmptyData supplies nothing beyond the two ids, so the builder receives no payload
        // fields; the JSON is then built once for logging and once for sending.
        CompanionSendInitializeFallDetectionJsonBuilder jsonBuilder = new CompanionSendInitializeFallDetectionJsonBuilder(
                data.getRequestId(), data.getDeviceId()
        );
        Logger.d("builder: " + jsonBuilder.build());
        CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, jsonBuilder.build());
        return true;
    }
}
