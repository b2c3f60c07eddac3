/*
 * Turns a request ID, device ID, recipient address list and message text into the JSON string of a
 * request, tagged with the fixed msgid sos-requestsendmessage-req, that asks the companion to send
 * that text to those addresses; the constructor sets the fields once and build reads them.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder;

import com.samsung.android.watch.safety_assistance.common.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class request to send message in the companion
 */
public class CompanionRequestSendMessageJsonBuilder implements CompanionSendMsgJsonBuilder {

    private int mRequestId;
    private String mDeviceId;
    private List<String> mAddressList;

    private String mTextMessage;


    public CompanionRequestSendMessageJsonBuilder(int requestId, String deviceId, List<String> address, String textMessage) {
        mRequestId = requestId;
        mDeviceId = deviceId;
        mAddressList = address;
        mTextMessage = textMessage;
    }

    @Override
    public String build() {
        Logger.HIT();
        String jsonStr = null;
        try {
            JSONObject jsonObj = new JSONObject();
            JSONArray addressArr = new JSONArray();

            jsonObj.put("msgid", "sos-requestsendmessage-req")
                    .put("requestid", mRequestId)
                    .put("deviceid", mDeviceId)
                    .put("textmessage", mTextMessage);

            // Copies the addresses in list order into a JSON array under addresslist. An empty
            // list gives an empty array, and a null list throws NullPointerException, which the
            // JSONException handler does not catch.
            for (String address : mAddressList) {
                addressArr.put(address);
            }
            jsonObj.put("addresslist", addressArr);

            jsonStr = jsonObj.toString();
            Logger.d(jsonStr);
        } catch (JSONException e) {
            Logger.e("JSONException!! :" + e.getMessage());
        }

        return jsonStr;
    }
}
