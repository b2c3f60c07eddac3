/*
 * Packages SOS settings (the result, the send-SOS and fall-detection values and the SOS version)
 * together with the request and device ids into JSON, and sends it through the companion send
 * utility. The Context comes from Dagger at construction and is reused for every execute call. No
 * other state is kept.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.SosSettingsData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendGetSosSettingsJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendGetSosSettings extends CompanionSendMsg<SosSettingsData> {
    private final Context mContext;

    @Inject
    public CompanionSendGetSosSettings(
            Context context
    ) {
        mContext = context;
    }

    public boolean execute(SosSettingsData data) {
        Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());

        // Arguments go in the builder's constructor order: the ids, the result, the two feature
        // values, then the version.
        CompanionSendGetSosSettingsJsonBuilder jsonBuilder = new CompanionSendGetSosSettingsJsonBuilder(
                data.getRequestId(), data.getDeviceId(),
                data.getResult(),
                data.getSendSos(), data.getFallDetection(),
                data.getSosVersion()
        );
        Logger.d("builder: " + jsonBuilder.build());
        CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, jsonBuilder.build());
        return true;
    }
}
