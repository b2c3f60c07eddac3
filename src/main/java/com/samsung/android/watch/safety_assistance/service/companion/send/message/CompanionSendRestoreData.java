/*
 * Sends the sos-restoredata-rsp reply: execute copies requestId, deviceId and result from a
 * CommonResponseData into a common response JSON and hands that JSON, with the injected Context,
 * to CompanionSendMsgUtil.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendCommonResponseJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendRestoreData extends CompanionSendMsg<CommonResponseData> {

  private final Context mContext;

  @Inject
  public CompanionSendRestoreData(Context context) {
    mContext = context;
  }

  @Override
  public boolean execute(CommonResponseData data) {
    // data must be non-null, because this log line dereferences it before anything else.
    Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());
    CompanionSendCommonResponseJsonBuilder builder =
        new CompanionSendCommonResponseJsonBuilder("sos-restoredata-rsp", data.getRequestId(),
            data.getDeviceId(), data.getResult());
    // The logged text and the sent text come from two separate build() calls.
    Logger.d("builder: " + builder.build());

    CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, builder.build());

    // Returns true once the send call returns; its outcome is not checked here.
    return true;
  }
}
