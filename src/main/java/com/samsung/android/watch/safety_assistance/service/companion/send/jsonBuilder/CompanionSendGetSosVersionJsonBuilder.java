/*
 * Produces the JSON answer to a version query, tagged sos-getsosversion-rsp, with the request ID,
 * device ID, a result string and the integer version under the key version.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder;

import com.samsung.android.watch.safety_assistance.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class send requested sos version to companion app
 */
public class CompanionSendGetSosVersionJsonBuilder implements CompanionSendMsgJsonBuilder {

    private int mRequestId;
    private String mDeviceId;
    private String mResult;

    private int mSosVersion;

    public CompanionSendGetSosVersionJsonBuilder(int requestId, String deviceId, String result, int sosVersion) {
        mRequestId = requestId;
        mDeviceId = deviceId;
        mResult = result;
        mSosVersion = sosVersion;
    }

    @Override
    public String build() {
        Logger.HIT();
        String jsonStr = null;
        try {
            JSONObject jsonObj = new JSONObject();
            // The int fields go in as JSON numbers, so requestid 7 and version 2 serialize as 7
            // and 2, not as strings; a null result leaves the result key out.
            jsonObj.put("msgid", "sos-getsosversion-rsp")
                    .put("requestid", mRequestId)
                    .put("deviceid", mDeviceId)
                    .put("result", mResult)
                    .put("version", mSosVersion);

            jsonStr = jsonObj.toString();
            Logger.d(jsonStr);
        } catch (JSONException e) {
            Logger.e("JSONException!! :" + e.getMessage());
        }

        return jsonStr;
    }
}
