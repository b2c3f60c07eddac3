/*
 * Handles an incoming companion message that carries a makesoscall flag. parse copies four JSON
 * fields into instance state. process then writes the flag to preferences under
 * "send_sos_make_sos_call" and queues a "sos-sendsosmakecall-rsp" reply through
 * CompanionSendMsgService, built from the parsed request and device ids. process depends on the
 * values parse left behind, so parse has to run first.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.service.companion.send.CompanionSendMsgService;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvSendSosMakeCall extends CompanionRecvMsg {
    private Context mContext;

    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;
    /**
     * Starts false, so process stores false if parse never reached the makesoscall key.
     */
    private boolean mMakeSosCall = false;

    @Inject
    public CompanionRecvSendSosMakeCall(@ApplicationContext Context context) {
        this.mContext = context;
    }

    @Override
    protected boolean parse(JSONObject jsonObject) {
        try {
            Logger.HIT();
            Logger.d("jsonObject: " + jsonObject);

            mMsgId = jsonObject.getString("msgid");
            mRequestId = jsonObject.getInt("requestid");
            mDeviceId = jsonObject.getString("deviceid");
            // Read last, so when an earlier key is missing this flag keeps its old value, while
            // the fields read before the failure keep their new ones.
            mMakeSosCall = jsonObject.getBoolean("makesoscall");

            Logger.d("msgid:  " + mMsgId + "requestid: " + mRequestId
                    + " deviceid: " + mDeviceId
                    + " makesoscall: " + mMakeSosCall);

        } catch (JSONException e) {
            Logger.e(e.getMessage());
            // Any missing or mistyped key ends parsing here with false; the exception is only
            // logged.
            return false;
        }
        return true;
    }

    @Override
    protected boolean process() {
        Logger.HIT();

        DataManager.setPrefData(mContext, "send_sos_make_sos_call", mMakeSosCall);
        // The reply is queued after the preference write, and its status is always "success".
        responseMessage();
        return true;
    }

    private void responseMessage() {
        Logger.HIT();
        Intent srvcIntent = new Intent(mContext, CompanionSendMsgService.class);
        srvcIntent.putExtra("msgid", "sos-sendsosmakecall-rsp");
        srvcIntent.putExtra("data", new CommonResponseData(mRequestId, mDeviceId, "success"));
        // enqueueWork starts CompanionSendMsgService as a foreground service with this intent.
        // That service reads "msgid" and "data" back out of the intent.
        CompanionSendMsgService.enqueueWork(mContext, srvcIntent);
    }

    @Override
    protected String print() {
        // Builds a multi-line dump with one key=value line per parsed field.
        return  "values" + "\n"
                + "msgid" + "=" + mMsgId + "\n"
                + "requestid" + "=" + mRequestId + "\n"
                + "deviceid" + "=" + mDeviceId + "\n"
                + "makesoscall" + "=" + mMakeSosCall + "\n";
    }

}
