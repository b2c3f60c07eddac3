/*
 * Builds a JSON reply carrying the request id, device id, result and SOS version from a
 * SosVersionData, and passes it with the injected Context to the companion send utility. It keeps
 * only that Context, so execute can be called repeatedly on one instance.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.SosVersionData;
import com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder.CompanionSendGetSosVersionJsonBuilder;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendMsgUtil;

import javax.inject.Inject;

public class CompanionSendGetSosVersion extends CompanionSendMsg<SosVersionData> {
    private final Context mContext;

    @Inject
    public CompanionSendGetSosVersion(
            Context context
    ) {
        mContext = context;
    }

    /**
     * Returns true after the send call returns; a null data argument throws on the first getter
     * before anything is built.
     */
    public boolean execute(SosVersionData data) {
        Logger.i("requestId: " + data.getRequestId() + " deviceId: " + data.getDeviceId());

        CompanionSendGetSosVersionJsonBuilder jsonBuilder = new CompanionSendGetSosVersionJsonBuilder(
                data.getRequestId(), data.getDeviceId(),
                data.getResult(),
                data.getSosVersion()
        );
        Logger.d("builder: " + jsonBuilder.build());
        CompanionSendMsgUtil.sendJsonToCompanionSendService(mContext, jsonBuilder.build());
        return true;
    }
}
