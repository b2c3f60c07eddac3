/*
 * Handles a message reporting the result for one sent message, identified by a message key. parse
 * reads five required fields. process then queues a success acknowledgement, tells every injected
 * Listener the request id, key and result, and returns whether the result was success.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.CompanionSendMsgService;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;

import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvResultSentMessage extends CompanionRecvMsg {
    private Context mContext;
    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;
    private String mMessageKey;
    private String mResult;

    private Set<Listener> mListeners;

    @Inject
    public CompanionRecvResultSentMessage(Context context, Set<Listener> listeners) {
        mContext = context;
        mListeners = listeners;
    }

    @Override
    protected boolean parse(JSONObject jsonObject) {
        try {
            Logger.HIT();
            Logger.d("jsonObject: " + jsonObject);
            // Any missing or wrongly typed key lands in the catch, which logs the whole incoming
            // JSON rather than the exception text. Fields read before the failure stay
            // overwritten.
            mMsgId = jsonObject.getString("msgid");
            mRequestId = jsonObject.getInt("requestid");
            mDeviceId = jsonObject.getString("deviceid");
            mMessageKey = jsonObject.getString("messagekey");
            mResult = jsonObject.getString("result");
            Logger.d("msgid:  " + mMsgId +
                    "requestid: " + mRequestId + " deviceid: " + mDeviceId + " messagekey: " + mMessageKey + "result: " + mResult);
            return true;
        } catch (JSONException e) {
            Logger.e("invalid json format: " + jsonObject);
            return false;
        }
    }

    @Override
    protected boolean process() {
        System.out.println("msgid:  " + mMsgId +
                "requestid: " + mRequestId + " deviceid: " + mDeviceId + " messagekey: " + mMessageKey + "result: " + mResult);
        // The acknowledgement always says success and is queued before listeners run. So a failure
        // result still gets a success reply, and a listener that throws cannot stop it.
        responseMessage();
        notifySentEvent();
        // Exact, case-sensitive match: success returns true, while Success or failure returns
        // false.
        return mResult.equals("success");
    }

    private void responseMessage() {
        Logger.HIT();
        Intent sendMessageIntent = new Intent(mContext, CompanionSendMsgService.class);
        sendMessageIntent.putExtra("msgid", "sos-resultsentmessage-rsp");
        CommonResponseData commonResponseData = new CommonResponseData(mRequestId, mDeviceId, "success");
        sendMessageIntent.putExtra("data", commonResponseData);
        CompanionSendMsgService.enqueueWork(mContext, sendMessageIntent);
    }

    public interface Listener {
        void onReceived(int requestid, String messageKey, String result);
    }

    private void notifySentEvent() {
        // Iterates the injected set. With an empty set nothing is notified, and process still
        // returns normally.
        mListeners.forEach((listener) -> {
            listener.onReceived(mRequestId, mMessageKey, mResult);
        });
    }
}
