/*
 * Handles a reply message that carries a request id, a result string and a list of message keys,
 * and passes them to every injected Listener. execute in the base class calls parse, which copies
 * the JSON fields into instance fields, and then process. process notifies listeners before
 * judging the result, so listeners hear about failures too. No reply message is sent back, and
 * print is not overridden, so execute prints an empty line.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvRequestSendMessage extends CompanionRecvMsg {
    private Context mContext;
    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;
    private String mResult;
    private ArrayList<String> mMessageKeyList = new ArrayList<>();

    private Set<Listener> mListeners;

    @Inject
    public CompanionRecvRequestSendMessage(Context context, Set<Listener> listeners) {
        mContext = context;
        mListeners = listeners;
    }

    @Override
    protected boolean parse(JSONObject jsonObject) {
        try {
            Logger.HIT();
            Logger.d("jsonObject: " + jsonObject);
            mMsgId = jsonObject.getString("msgid");
            mRequestId = jsonObject.getInt("requestid");
            mDeviceId = jsonObject.getString("deviceid");
            mResult = jsonObject.getString("result");
            // convert turns each array element into its string form. A missing or non-array
            // messagekeylist throws here and fails the whole parse, but the fields read above keep
            // their new values.
            mMessageKeyList = convert(jsonObject.getJSONArray("messagekeylist"));
            Logger.d("msgid:  " + mMsgId +
                    "requestid: " + mRequestId + " deviceid: " + mDeviceId);
            for (int i = 0; i < mMessageKeyList.size(); i++) {
                Logger.d("message key: " + mMessageKeyList.get(i));
            }
        } catch (JSONException e) {
            Logger.e(e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    protected boolean process() {
        notifyResult();
        // True only for the exact text "success" with at least one key. For example, "success"
        // with an empty list returns false even though listeners were already told.
        if (mResult.equals("success") && mMessageKeyList.size() > 0) {
            System.out.println("message key size: " + mMessageKeyList.size());
            return true;
        }
        return false;
    }

    private static ArrayList<String> convert(JSONArray jsonArray) {
        ArrayList<String> result = new ArrayList<>();

        try {
            int count = jsonArray.length();
            for (int i = 0; i < count; i++)
            {
                result.add(jsonArray.get(i).toString());
            }

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            Logger.e(jsonException.getMessage());
        }

        return result;
    }

    public interface Listener {
        void onReceived(int requestid, String result, List<String> messageKeyList);
    }

    private void notifyResult() {
        // Listeners receive the field list itself, not a copy. The next parse assigns a fresh list
        // rather than clearing this one.
        mListeners.forEach((listener) -> {
            listener.onReceived(mRequestId, mResult, mMessageKeyList);
        });
    }
}
