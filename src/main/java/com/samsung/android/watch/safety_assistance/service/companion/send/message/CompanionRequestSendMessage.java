/*
 * Sends a companion request to deliver a text message: execute copies the request ID, device ID,
 * address list and text out of a SendTextMessage into CompanionRequestSendMessageJsonBuilder, then
 * hands the resulting JSON and the injected Context to
 * CompanionSendMsgUtil.sendJsonToCompanionSendService.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.SendTextMessage;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionRequestSendMessageJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

/**
 * This message asks the companion to send a text message to the given addresses
 */
public class CompanionRequestSendMessage extends CompanionSendMsg<SendTextMessage>{
    private final Context mContext;

    @Inject
    public CompanionRequestSendMessage(Context context) {
        super();
        mContext = context;
    }

    @Override
    public boolean execute(SendTextMessage data) {
        Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());
        CompanionRequestSendMessageJsonBuilder builder = new CompanionRequestSendMessageJsonBuilder(data.getRequestId(),
                data.getDeviceId(), data.getAddressList(), data.getTextMessage());

        // build runs twice, once for this log and once for the send; each call makes a fresh
        // string from the same fields.
        Logger.d("builder: " + builder.build());
        CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, builder.build());
        // Returns true whenever it completes, including when build produced null.
        return true;
    }
}
