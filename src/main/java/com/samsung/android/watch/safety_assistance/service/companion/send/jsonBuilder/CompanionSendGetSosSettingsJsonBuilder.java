/*
 * Builds the response JSON to a settings query, tagged sos-getsossettings-rsp, carrying the
 * request and device IDs, a result string, the send-SOS and fall-detection flags and an integer
 * version. The constructor captures the values and build writes them in one chained put sequence.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder;

import com.samsung.android.watch.safety_assistance.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class send result to the companion app for GetSosSettings.
 */
public class CompanionSendGetSosSettingsJsonBuilder implements CompanionSendMsgJsonBuilder {

    private int mRequestId;
    private String mDeviceId;
    private String mResult;
    private boolean mSendSos;
    private boolean mFallDetection;
    /**
     * Written under the key version, not sosversion, so a reader of the JSON must look for
     * version.
     */
    private int mSosVersion;

    public CompanionSendGetSosSettingsJsonBuilder(int requestId, String deviceId, String result, boolean sendSos,
                                                  boolean fallDetection, int sosVersion) {
        mRequestId = requestId;
        mDeviceId = deviceId;
        mResult = result;
        mSendSos = sendSos;
        mFallDetection = fallDetection;
        mSosVersion = sosVersion;
    }

    @Override
    public String build() {
        Logger.HIT();
        String jsonStr = null;
        try {
            JSONObject jsonObj = new JSONObject();

            // Each put returns the same JSONObject, which is why the calls chain; if any put
            // throws, the rest are skipped and build returns null.
            jsonObj.put("msgid", "sos-getsossettings-rsp")
                    .put("requestid", mRequestId)
                    .put("deviceid", mDeviceId)
                    .put("result", mResult)
                    .put("sendsos", mSendSos)
                    .put("falldetection", mFallDetection)
                    .put("version", mSosVersion);

            jsonStr = jsonObj.toString();

            Logger.d(jsonStr);
        } catch (JSONException e) {
            Logger.e("JSONException!! :" + e.getMessage());
        }

        return jsonStr;
    }
}
