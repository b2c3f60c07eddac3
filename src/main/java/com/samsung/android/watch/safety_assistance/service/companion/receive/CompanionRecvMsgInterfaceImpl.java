/*
 * Dispatches a companion JSON message to the handler registered for its msgid. The body is parsed,
 * the msgid field is looked up in the injected map, and the matching CompanionRecvMsg's execute
 * result is returned. A null body, malformed JSON, or an empty or unknown msgid each give false.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.receive.message.CompanionRecvMsg;

import java.security.InvalidParameterException;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvMsgInterfaceImpl implements CompanionRecvMsgInterface {
    /**
     * Injected map from msgid value to handler; keys must exactly match the msgid strings the
     * companion sends.
     */
    private Map<String, CompanionRecvMsg> mRecvMsgMap;
    private Context mContext;

    @Inject
    public CompanionRecvMsgInterfaceImpl(Context context, Map<String, CompanionRecvMsg> recvMsgMap) {
        mContext = context;
        mRecvMsgMap = recvMsgMap;
    }

    @Override
    public boolean processCompanionRequest(String msgBody) {
        boolean ret = false;
        try {
            if (msgBody == null) {
                // Thrown only to reach the shared catch below, which logs and returns false.
                throw new InvalidParameterException("invalid param");
            }

            JSONObject msgJsonObject = new JSONObject(msgBody);
            // getString throws JSONException when msgid is absent, so a body like {} ends in the
            // catch and returns false.
            String msgId = msgJsonObject.getString("msgid");
            if (TextUtils.isEmpty(msgId)) {
                Logger.e("msgId field is empty.");
                return ret;
            } else {
                Logger.w("Received msgid:(" + msgId + ")");
            }

            CompanionRecvMsg compRecvMsg = mRecvMsgMap.get(msgId);
            if (compRecvMsg == null) {
                Logger.e("Not supported msgid : " + msgId);
                return ret;
            }
            // The handler's own result becomes the return value.
            ret = compRecvMsg.execute(msgJsonObject);

        } catch (JSONException e) {
            Logger.e("Exception!! : " + e.getMessage());
        } catch (InvalidParameterException e) {
            Logger.e("Exception!! : " + e.getMessage());
        }
        return ret;
    }
}
