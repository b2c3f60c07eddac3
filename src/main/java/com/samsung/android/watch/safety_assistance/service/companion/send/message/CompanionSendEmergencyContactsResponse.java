/*
 * Sends the sos-emergencycontacts-rsp response: execute reads the request ID, device ID and result
 * from a CommonResponseData, builds the common four-field JSON with that msgid, and delivers it
 * with the injected Context through CompanionSendMsgUtil.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendCommonResponseJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendEmergencyContactsResponse extends CompanionSendMsg<CommonResponseData>{
    private final Context mContext;

    @Inject
    public CompanionSendEmergencyContactsResponse(Context context) {
        super();
        mContext = context;
    }

    @Override
    public boolean execute(CommonResponseData data) {
        Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());
        // The data getters are read only here, when the builder is created, so later changes to
        // data do not alter this builder's fields.
        CompanionSendCommonResponseJsonBuilder builder = new CompanionSendCommonResponseJsonBuilder(
                "sos-emergencycontacts-rsp", data.getRequestId(),
                data.getDeviceId(), data.getResult());

        Logger.d("builder: " + builder.build());
        CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, builder.build());
        // Returns true whenever it completes, even if build returned null.
        return true;
    }
}
