/*
 * Builds and sends the initialize send-SOS message from the request and device ids of an
 * EmptyData. It uses the Context injected at construction for the companion send utility call.
 * Only that Context is stored, so repeated execute calls on one instance do not interfere.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.EmptyData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendInitializeSendSosJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendInitializeSendSos extends CompanionSendMsg<EmptyData> {
    private final Context mContext;

    @Inject
    public CompanionSendInitializeSendSos(
            Context context
    ) {
        mContext = context;
    }

    /**
     * Returns true once logging, building and sending finish; exceptions from any of them
     * propagate to the caller.
     */
    public boolean execute(EmptyData data) {
        Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());

        CompanionSendInitializeSendSosJsonBuilder jsonBuilder = new CompanionSendInitializeSendSosJsonBuilder(
                data.getRequestId(), data.getDeviceId()
        );
        Logger.d("builder: " + jsonBuilder.build());
        CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, jsonBuilder.build());
        return true;
    }
}
