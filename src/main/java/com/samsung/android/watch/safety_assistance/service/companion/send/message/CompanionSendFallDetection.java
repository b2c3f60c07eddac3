/*
 * Turns a FallDetectionData record into a fall-detection JSON message and hands it to the
 * companion send utility. Dagger constructs it with a Context, which execute later passes along
 * with the JSON string. The class keeps no other state, so one instance can send any number of
 * messages.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.FallDetectionData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendFallDetectionJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendFallDetection extends CompanionSendMsg<FallDetectionData> {
    private final Context mContext;

    @Inject
    public CompanionSendFallDetection(
            Context context
    ) {
        mContext = context;
    }

    /**
     * Returns true once the send call returns; a null data argument throws at the first getter,
     * before anything is built or sent.
     */
    public boolean execute(FallDetectionData data) {
        Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());

        CompanionSendFallDetectionJsonBuilder jsonBuilder = new CompanionSendFallDetectionJsonBuilder(
                data.getRequestId(), data.getDeviceId(),
                data.getFallDetection()
        );
        Logger.d("builder: " + jsonBuilder.build());
        CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, jsonBuilder.build());
        return true;
    }
}
