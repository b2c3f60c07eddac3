/*
 * Sends the sos-resultsentmessage-rsp reply: execute copies requestId, deviceId and result from a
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

public class CompanionSendResultSentMessage extends CompanionSendMsg<CommonResponseData> {

  private final Context mContext;

  @Inject
  public CompanionSendResultSentMessage(Context context) {
    mContext = context;
  }

  @Override
  public boolean execute(CommonResponseData data) {
    // A null data fails here with a NullPointerException, since the first call dereferences it.
    Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());
    CompanionSendCommonResponseJsonBuilder builder =
        new CompanionSendCommonResponseJsonBuilder("sos-resultsentmessage-rsp",
            data.getRequestId(), data.getDeviceId(), data.getResult());
    // build() runs again for the send below, so the logged and the sent JSON come from separate
    // calls.
    Logger.d("builder: " + builder.build());

    CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, builder.build());

    // Always true once the send returns; no send result is inspected.
    return true;
  }
}
