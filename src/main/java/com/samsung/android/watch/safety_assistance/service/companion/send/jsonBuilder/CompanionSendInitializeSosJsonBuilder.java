/*
 * Builds the JSON request tagged sos-initializesos-req with the request ID and device ID given to
 * the constructor, returning it as a string from build.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder;

import com.samsung.android.watch.safety_assistance.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class send a request to initialize SOS to the companion app.
 */
public class CompanionSendInitializeSosJsonBuilder implements CompanionSendMsgJsonBuilder {
    private int mRequestId;
    private String mDeviceId;

    public CompanionSendInitializeSosJsonBuilder(int requestId, String deviceId) {
        this.mRequestId = requestId;
        this.mDeviceId = deviceId;
    }

    @Override
    public String build() {
        Logger.HIT();
        String jsonStr = null;
        try {
            JSONObject jsonObj = new JSONObject();
            // A null device ID is dropped by org.json rather than written, so the output then
            // holds only msgid and requestid.
            jsonObj.put("msgid", "sos-initializesos-req")
                    .put("requestid", mRequestId)
                    .put("deviceid", mDeviceId);
            jsonStr = jsonObj.toString();
            Logger.d(jsonStr);
        } catch (JSONException e) {
            Logger.e("JSONException!!: " + e.getMessage());
        }

        // Null only after a logged JSONException.
        return jsonStr;
    }
}
