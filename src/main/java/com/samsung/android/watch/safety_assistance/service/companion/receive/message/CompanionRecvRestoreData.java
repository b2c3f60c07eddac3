/*
 * Applies a full settings restore: parse reads every field from one JSON object, process writes
 * them into stored preferences through DataManager, and then a fixed success reply is queued on
 * CompanionSendMsgService. execute in the base class runs these in that order and stops before
 * process when parse fails, so process can rely on the fields being filled. The emergency contacts
 * arrive as two parallel arrays, numbers and names, that are paired by index.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.common.data.EmergencyContact;
import com.samsung.android.watch.safety_assistance.service.companion.receive.constant.CompanionRecvConstant;
import com.samsung.android.watch.safety_assistance.service.companion.send.CompanionSendMsgService;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvRestoreData extends CompanionRecvMsg {
    private Context mContext;
    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;
    private ArrayList<String> mContactsNum = new ArrayList<>();
    private ArrayList<String> mContactsName = new ArrayList<>();
    /**
     * Each flag is stored under a preference key that differs from its JSON name. For example,
     * showcountdown is stored as countdown_timer_before_sos.
     */
    private boolean mFallDetection, mSendSos, mShowCountDown, mFallDetectionMakeCall, mSendSosMakeCall;
    private String mEmergencyName, mEmergencyNumber;

    @Inject
    public CompanionRecvRestoreData(Context context) {
        mContext = context;
    }

    @Override
    protected boolean parse(JSONObject jsonObject) {
        // Every key is required. A missing key or a value of the wrong type throws and makes parse
        // return false, but fields assigned before that key keep their new values.
        try {
            Logger.HIT();
            Logger.d("jsonObject: " + jsonObject);
            mMsgId = jsonObject.getString("msgid");
            mRequestId = jsonObject.getInt("requestid");
            mDeviceId = jsonObject.getString("deviceid");
            mSendSos = jsonObject.getBoolean("sendsos");
            mShowCountDown = jsonObject.getBoolean("showcountdown");
            mFallDetection = jsonObject.getBoolean("falldetection");
            mContactsNum = convert(jsonObject.getJSONArray("emergencycontacts_number"));
            mContactsName = convert(jsonObject.getJSONArray("emergencycontacts_name"));
            mEmergencyName = jsonObject.getString("emergency_name");
            mEmergencyNumber = jsonObject.getString("emergency_number");
            mSendSosMakeCall = jsonObject.getBoolean(CompanionRecvConstant.RestoreData.KEY_SENDSOS_MAKESOSCALL);
            mFallDetectionMakeCall = jsonObject.getBoolean(CompanionRecvConstant.RestoreData.KEY_FALLDETECTION_MAKESOSCALL);
        } catch (JSONException e) {
            Logger.e(e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    protected boolean process() {
        Logger.HIT();
        DataManager.setPrefData(mContext, "send_sos", mSendSos);
        DataManager.setPrefData(mContext, "fall_detection", mFallDetection);
        DataManager.setPrefData(mContext, "countdown_timer_before_sos", mShowCountDown);
        ArrayList<EmergencyContact> list = new ArrayList<>();
        // The number list drives the loop, so its length sets the contact count and any extra
        // names are dropped. For example, 2 numbers and 3 names store 2 contacts; a number
        // without a name gets an empty one.
        for (int i = 0; i < mContactsNum.size(); i++) {
            list.add(new EmergencyContact(nameAt(mContactsName, i), mContactsNum.get(i)));
        }
        // The list overload of setPrefData takes the whole contact list in one call. With an empty
        // numbers array, the list passed here is empty.
        DataManager.setPrefData(mContext, list);
        DataManager.setPrefData(mContext, "emergency_name", mEmergencyName);
        DataManager.setPrefData(mContext, "emergency_number", mEmergencyNumber);
        DataManager.setPrefData(mContext, "send_sos_make_sos_call", mSendSosMakeCall);
        DataManager.setPrefData(mContext, "fall_detection_make_sos_call", mFallDetectionMakeCall);
        // The reply is queued only after all preferences are written. process returns true
        // whatever was stored, so the reply always says success once parse has passed.
        responseMessage();
        return true;
    }

    private void responseMessage() {
        Logger.HIT();
        Intent sendMessageIntent = new Intent(mContext, CompanionSendMsgService.class);
        sendMessageIntent.putExtra("msgid", "sos-restoredata-rsp");
        CommonResponseData commonResponseData = new CommonResponseData(mRequestId, mDeviceId, "success");
        sendMessageIntent.putExtra("data", commonResponseData);
        CompanionSendMsgService.enqueueWork(mContext, sendMessageIntent);
    }

    /**
     * Builds the text that execute prints. The two make-call flags are read and stored, but they
     * are left out of this dump.
     */
    @Override
    protected String print() {
        StringBuilder sb = new StringBuilder()
                .append("values").append("\n")
                .append("msgid").append("=").append(mMsgId).append("\n")
                .append("requestid").append("=").append(mRequestId).append("\n")
                .append("deviceid").append("=").append(mDeviceId).append("\n")
                .append("sendsos").append("=").append(mSendSos).append("\n")
                .append("falldetection").append("=").append(mFallDetection).append("\n")
                .append("showcountdown").append("=").append(mShowCountDown).append("\n")
                .append("emergencycontacts :").append("\n");

        // Uses the same pairing as process. For example, numbers 111 and 222 with only the name A
        // give the lines A: 111 and : 222.
        for (int i = 0; i < mContactsNum.size(); i++) {
            sb.append(nameAt(mContactsName, i)).append(": ").append(mContactsNum.get(i)).append("\n");
        }

        sb.append("emergency_name").append("=").append(mEmergencyName).append("\n")
                .append("emergency_number").append("=").append(mEmergencyNumber).append("\n");

        return sb.toString();
    }

    /**
     * Each element becomes its toString form, so a number 5 in the array turns into the text 5. If
     * reading an element throws, the items already collected are returned and parse still
     * succeeds.
     */
    private static ArrayList<String> convert(JSONArray jsonArray) {
        ArrayList<String> result = new ArrayList<>();

        try {
            int count = jsonArray.length();
            for (int i = 0; i < count; i++)
            {
                result.add(jsonArray.get(i).toString());
            }

        } catch (JSONException jsonException) {
            Logger.e(jsonException.getMessage());
        }

        return result;
    }
}
