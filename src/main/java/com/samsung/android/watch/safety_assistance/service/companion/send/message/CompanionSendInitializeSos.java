/*
 * Sends the initialize SOS message, which carries just the request id and device id taken from an
 * EmptyData. The Context given by Dagger is stored once and passed, with the built JSON, to the
 * companion send utility on each execute.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.EmptyData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendInitializeSosJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendInitializeSos extends CompanionSendMsg<EmptyData> {
    private final Context mContext;

    @Inject
    public CompanionSendInitializeSos(
            Context context
    ) {
        mContext = context;
    }

    public boolean execute(EmptyData data) {
        Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());

        CompanionSendInitializeSosJsonBuilder jsonBuilder = new CompanionSendInitializeSosJsonBuilder(
                data.getRequestId(), data.getDeviceId()
        );
        // The JSON is built once for the debug log and again for the send.
        Logger.d("builder: " + jsonBuilder.build());
        CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, jsonBuilder.build());
        return true;
    }
}
