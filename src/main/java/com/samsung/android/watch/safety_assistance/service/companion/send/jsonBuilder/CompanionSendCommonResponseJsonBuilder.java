/*
 * Builds a generic four-field response JSON whose msgid is supplied by the caller, so one class
 * serves several response types; the message classes here pass ids such as sos-agreementsos-rsp
 * along with the request ID, device ID and result string.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder;

import com.samsung.android.watch.safety_assistance.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class send a common result response with the given msgid to the companion app.
 */
public class CompanionSendCommonResponseJsonBuilder implements CompanionSendMsgJsonBuilder {

    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;
    private String mResult;

    public CompanionSendCommonResponseJsonBuilder(String msgId, int requestId, String deviceId, String result) {
        mMsgId = msgId;
        mRequestId = requestId;
        mDeviceId = deviceId;
        mResult = result;
    }

    @Override
    public String build() {
        Logger.HIT();
        String jsonStr = null;
        try {
            JSONObject jsonObj = new JSONObject();
            // org.json drops a key whose value is null, so a null msgid, device ID or result
            // leaves that key out of the output rather than writing null.
            jsonObj.put("msgid", mMsgId)
                    .put("requestid", mRequestId)
                    .put("deviceid", mDeviceId)
                    .put("result", mResult);
            jsonStr = jsonObj.toString();

            Logger.d(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e("JSONException!! :" + e.getMessage());
        }

        return jsonStr;
    }
}
