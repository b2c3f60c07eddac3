/*
 * Answers a companion request for the SOS settings. parse stores msgid, requestid and deviceid.
 * process builds a reply from two stored preferences and queues it to CompanionSendMsgService, and
 * print lists the parsed fields. The reply echoes the ids from parse, so parse has to succeed
 * before process.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.service.companion.send.CompanionSendMsgService;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.SosSettingsData;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvGetSosSettings extends CompanionRecvMsg {

    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;

    private Context mContext;

    @Inject
    public CompanionRecvGetSosSettings(Context context) {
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
        return true;
    }

    private void responseMessage() {
        Logger.HIT();
        Intent intent = new Intent(mContext, CompanionSendMsgService.class);
        intent.putExtra("msgid", "sos-getsossettings-rsp");
        // Both preferences default to false, so with nothing stored both flags go out as false.
        boolean sendSos = DataManager.getPrefData(mContext, "send_sos", false);
        boolean fallDetection = DataManager.getPrefData(mContext, "fall_detection", false);
        intent.putExtra("data",
                new SosSettingsData(mRequestId, mDeviceId, "success",  sendSos, fallDetection, 1));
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
