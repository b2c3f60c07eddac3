/*
 * Sends the sos-sendsosmakecall-rsp reply: execute copies requestId, deviceId and result from a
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

public class CompanionSendSendSosMakeCallResponse extends CompanionSendMsg<CommonResponseData> {

  private final Context mContext;

  @Inject
  public CompanionSendSendSosMakeCallResponse(Context context) {
    mContext = context;
  }

  @Override
  public boolean execute(CommonResponseData data) {
    // A null data throws here, before any JSON is built.
    Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());
    CompanionSendCommonResponseJsonBuilder builder =
        new CompanionSendCommonResponseJsonBuilder("sos-sendsosmakecall-rsp", data.getRequestId(),
            data.getDeviceId(), data.getResult());
    // build() is called again for the send, so the logged and the sent JSON are produced
    // separately.
    Logger.d("builder: " + builder.build());

    CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, builder.build());

    // Returns true once the send call returns, with no check of its result.
    return true;
  }
}
