/*
 * Forwards an SOS request: execute builds JSON with CompanionSendSendSosJsonBuilder from the
 * request id, device id and getSendSos() value of a SendSosData, then passes it with the injected
 * Context to CompanionSendMsgUtil.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.SendSosData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendSendSosJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendSendSos extends CompanionSendMsg<SendSosData> {

  private final Context mContext;

  @Inject
  public CompanionSendSendSos(Context context) {
    mContext = context;
  }

  @Override
  public boolean execute(SendSosData data) {
    Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());
    // Unlike the response senders, no message-type string is passed here; the builder is
    // constructed from data fields alone.
    CompanionSendSendSosJsonBuilder builder =
        new CompanionSendSendSosJsonBuilder(data.getRequestId(),
            data.getDeviceId(), data.getSendSos());
    // The sent JSON comes from a second build() call.
    Logger.d("builder: " + builder.build());

    CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, builder.build());

    // Returns true once the send call returns.
    return true;
  }
}
