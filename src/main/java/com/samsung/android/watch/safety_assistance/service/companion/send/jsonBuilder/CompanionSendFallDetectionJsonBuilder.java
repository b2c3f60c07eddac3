/*
 * Serializes a fall-detection flag, together with the request and device IDs, into a JSON request
 * tagged sos-falldetection-req for the companion; build reads only values fixed at construction,
 * so repeated calls return equal strings.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder;

import com.samsung.android.watch.safety_assistance.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class send a request to send fallDetection result to the companion app
 */
public class CompanionSendFallDetectionJsonBuilder implements CompanionSendMsgJsonBuilder {

    private int mRequestId;
    private String mDeviceId;
    private boolean mFallDetection;

    public CompanionSendFallDetectionJsonBuilder(int requestId, String deviceId, boolean fallDetection) {
        mRequestId = requestId;
        mDeviceId = deviceId;
        mFallDetection = fallDetection;
    }

    @Override
    public String build() {
        Logger.HIT();
        String jsonStr = null;
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("msgid", "sos-falldetection-req")
                    .put("requestid", mRequestId)
                    .put("deviceid", mDeviceId)
                    .put("falldetection", mFallDetection);

            jsonStr = jsonObj.toString();
            Logger.d(jsonStr);
        } catch (JSONException e) {
            Logger.e("JSONException!! :" + e.getMessage());
        }

        // Null only if building the JSON threw JSONException; otherwise a compact one-line string
        // such as
        // {"msgid":"sos-falldetection-req","requestid":3,"deviceid":"d1","falldetection":true},
        // though the keys may appear in another order.
        return jsonStr;
    }
}
