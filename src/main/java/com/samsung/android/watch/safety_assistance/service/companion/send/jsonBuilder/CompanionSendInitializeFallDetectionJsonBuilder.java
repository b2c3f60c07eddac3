/*
 * Builds a JSON request holding only msgid sos-initializefalldetection-req, the request ID and the
 * device ID, and returns it as a string from build.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder;

import com.samsung.android.watch.safety_assistance.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class send a request to initialize FallDetection to the companion app.
 */
public class CompanionSendInitializeFallDetectionJsonBuilder implements CompanionSendMsgJsonBuilder{
    /**
     * Copied into requestid unchanged; build does no range check, so zero or negative values pass
     * through.
     */
    private int mRequestId;
    private String mDeviceId;

    public CompanionSendInitializeFallDetectionJsonBuilder(int requestId, String deviceId) {
        mRequestId = requestId;
        mDeviceId = deviceId;
    }

    @Override
    public String build() {
        Logger.HIT();
        String jsonStr = null;
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("msgid", "sos-initializefalldetection-req")
                    .put("requestid", mRequestId)
                    .put("deviceid", mDeviceId);
            jsonStr = jsonObj.toString();
            Logger.d(jsonStr);
        } catch (JSONException e) {
            Logger.e("JSONException!!: " + e.getMessage());
        }

        // Returns null after logging when JSONException was thrown; callers receive no exception.
        return jsonStr;
    }
}
