/*
 * Sends the sos-sendsoscountdown-rsp reply: execute copies requestId, deviceId and result from a
 * CommonResponseData into a common response JSON and hands it, with the injected Context, to
 * CompanionSendMsgUtil.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendCommonResponseJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendSendSosCountDownResponse extends CompanionSendMsg<CommonResponseData> {

  private final Context mContext;

  @Inject
  public CompanionSendSendSosCountDownResponse(Context context) {
    mContext = context;
  }

  @Override
  public boolean execute(CommonResponseData data) {
    // data must be non-null; this log line dereferences it first.
    Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());
    CompanionSendCommonResponseJsonBuilder builder =
        new CompanionSendCommonResponseJsonBuilder("sos-sendsoscountdown-rsp", data.getRequestId(),
            data.getDeviceId(), data.getResult());
    // Logging and sending each call build(), so the two strings come from separate calls.
    Logger.d("builder: " + builder.build());

    CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, builder.build());

    // Returns true whatever the send did; nothing checks its outcome.
    return true;
  }
}
