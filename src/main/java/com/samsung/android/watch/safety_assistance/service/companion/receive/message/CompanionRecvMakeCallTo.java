/*
 * Takes an emergency contact from the companion. parse reads the message ids plus emergency_name
 * and emergency_number. process saves the name and number as preferences and then queues a success
 * reply through CompanionSendMsgService, and print lists all five fields. process stores whatever
 * parse left in the fields, so parse has to succeed first.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.service.companion.send.CompanionSendMsgService;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvMakeCallTo extends CompanionRecvMsg {

    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;

    /**
     * These two fields are package-private, unlike the others, and are set only by parse.
     */
    String mEmergencyName;
    String mEmergencyNumber;

    private Context mContext;

    @Inject
    public CompanionRecvMakeCallTo(Context context) {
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
            mEmergencyName = jsonObject.getString("emergency_name");
            mEmergencyNumber = jsonObject.getString("emergency_number");

            Logger.d("msgid:  " + mMsgId +
                    "requestid: " + mRequestId +
                    " deviceid: " + mDeviceId +
                    "emergency_name: " + mEmergencyName +
                    "emergency_number " + mEmergencyNumber
                    );

            return true;
        } catch (JSONException e) {
            // A missing key or an unconvertible value ends parsing here with false. Fields read
            // before it keep their new values, such as the name when only the number is absent.
            Logger.e(e.getMessage());
            return false;
        }
    }

    @Override
    protected boolean process() {
        Logger.HIT();
        // Name and number are saved as two separate writes, both before the reply is queued.
        DataManager.setPrefData(mContext, "emergency_name", mEmergencyName);
        DataManager.setPrefData(mContext, "emergency_number", mEmergencyNumber);
        responseMessage();
        return true;
    }

    private void responseMessage() {
        Logger.HIT();
        Intent intent = new Intent(mContext, CompanionSendMsgService.class);
        intent.putExtra("msgid", "sos-makecallto-rsp");
        intent.putExtra("data",
                new CommonResponseData(mRequestId, mDeviceId, "success"));
        CompanionSendMsgService.enqueueWork(mContext, intent);
    }

    @Override
    protected String print() {
        // Includes the two contact fields, one name=value line each.
        String log = "values" + '\n';
        log += "msgid" + "=" + mMsgId + '\n';
        log += "requestid" + "=" + mRequestId + '\n';
        log += "deviceid" + "=" + mDeviceId + '\n';
        log += "emergency_name" + "=" + mEmergencyName + '\n';
        log += "emergency_number" + "=" + mEmergencyNumber + '\n';

        return log;
    }
}
