/*
 * Answers a version request from the companion. parse stores msgid, requestid and deviceid,
 * process queues a reply that carries the ids back through CompanionSendMsgService, and print
 * lists the stored fields. The reply reuses the parsed ids, so parse has to succeed before
 * process.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.CompanionSendMsgService;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.SosVersionData;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvGetSosVersion extends CompanionRecvMsg {

    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;

    private Context mContext;

    @Inject
    public CompanionRecvGetSosVersion(Context context) {
        mContext = context;
    }

    @Override
    protected boolean parse(final JSONObject jsonObject) {
        try {
            Logger.HIT();
            Logger.d("jsonObject: " + jsonObject);

            mMsgId = jsonObject.getString("msgid");
            mRequestId = jsonObject.getInt("requestid");
            mDeviceId = jsonObject.getString("deviceid");

            Logger.d("msgid:  " + mMsgId +
                    "requestid: " + mRequestId +
                    " deviceid: " + mDeviceId
                    );

            return true;
        } catch (JSONException e) {
            // A missing key or an unconvertible value ends parsing here with false, and fields
            // read before it keep their new values.
            Logger.e(e.getMessage());
            return false;
        }
    }

    @Override
    protected boolean process() {
        Logger.HIT();
        responseMessage();
        // Returns true once the reply is queued, and nothing in the request beyond its ids changes
        // the reply.
        return true;
    }

    private void responseMessage() {
        Logger.HIT();
        Intent intent = new Intent(mContext, CompanionSendMsgService.class);
        intent.putExtra("msgid", "sos-getsosversion-rsp");
        intent.putExtra("data",
                new SosVersionData(mRequestId, mDeviceId, "success", 1));
        CompanionSendMsgService.enqueueWork(mContext, intent);
    }

    @Override
    protected String print() {
        String log = "values" + '\n';
        log += "msgid" + "=" + mMsgId + '\n';
        log += "requestid" + "=" + mRequestId + '\n';
        log += "deviceid" + "=" + mDeviceId + '\n';

        return log;
    }
}
