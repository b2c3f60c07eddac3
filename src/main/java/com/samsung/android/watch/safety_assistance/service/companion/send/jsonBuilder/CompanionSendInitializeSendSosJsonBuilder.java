/*
 * Builds the JSON request that asks the companion to initialize send-SOS, tagged
 * sos-initializesendsos-req and holding just the request and device IDs set by the constructor.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder;

import com.samsung.android.watch.safety_assistance.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  This class send a request to initialize SendSos to the companion app.
 */
public class CompanionSendInitializeSendSosJsonBuilder implements CompanionSendMsgJsonBuilder {

    private int mRequestId;
    private String mDeviceId;

    public CompanionSendInitializeSendSosJsonBuilder(int requestId, String deviceId) {
        mRequestId = requestId;
        mDeviceId = deviceId;
    }

    @Override
    public String build() {
        Logger.HIT();
        String jsonStr = null;
        try {
            JSONObject jsonObj = new JSONObject();

            // msgid is a fixed literal and only requestid and deviceid vary, so two builders with
            // equal IDs produce equal strings.
            jsonObj.put("msgid", "sos-initializesendsos-req")
                    .put("requestid", mRequestId)
                    .put("deviceid", mDeviceId);

            jsonStr = jsonObj.toString();
            Logger.d(jsonStr);
        } catch (JSONException e) {
            Logger.e("JSONException!!: " + e.getMessage());
        }
        return jsonStr;
    }
}
