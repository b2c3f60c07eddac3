/*
 * Builds the JSON request tagged sos-sendsos-req, carrying the request ID, device ID and a
 * send-SOS flag written as a JSON boolean.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder;

import com.samsung.android.watch.safety_assistance.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class send a request to send sos event to the companion app.
 */
public class CompanionSendSendSosJsonBuilder implements CompanionSendMsgJsonBuilder {

    private int mRequestId;
    private String mDeviceId;
    private boolean mSendSos;

    public CompanionSendSendSosJsonBuilder(int requestId, String deviceId, boolean sendSos) {
        mRequestId = requestId;
        mDeviceId = deviceId;
        mSendSos = sendSos;
    }

    @Override
    public String build() {
        Logger.HIT();
        String jsonStr = null;
        try {
            JSONObject jsonObj = new JSONObject();
            // With requestId 5, deviceId "w1" and sendSos false, the object holds msgid, requestid
            // 5, deviceid "w1" and sendsos false.
            jsonObj.put("msgid", "sos-sendsos-req")
                    .put("requestid", mRequestId)
                    .put("deviceid", mDeviceId)
                    .put("sendsos", mSendSos);

            jsonStr = jsonObj.toString();
            Logger.d(jsonStr);
        } catch (JSONException e) {
            Logger.e("JSONException!! :" + e.getMessage());
        }

        // Null when a JSONException was caught and logged.
        return jsonStr;
    }
}
