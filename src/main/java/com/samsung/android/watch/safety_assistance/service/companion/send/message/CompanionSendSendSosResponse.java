/*
 * Sends the sos-sendsos-rsp reply: execute copies requestId, deviceId and result from a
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

public class CompanionSendSendSosResponse extends CompanionSendMsg<CommonResponseData> {

  private final Context mContext;

  @Inject
  public CompanionSendSendSosResponse(Context context) {
    mContext = context;
  }

  @Override
  public boolean execute(CommonResponseData data) {
    // data must be non-null, since this first line dereferences it.
    Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());
    CompanionSendCommonResponseJsonBuilder builder =
        new CompanionSendCommonResponseJsonBuilder("sos-sendsos-rsp", data.getRequestId(),
            data.getDeviceId(), data.getResult());
    // The sent JSON comes from a separate build() call below.
    Logger.d("builder: " + builder.build());

    CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, builder.build());

    // Returns true once the send returns.
    return true;
  }
}
