/*
 * Handles the companion's emergency contacts request. parse reads the common fields plus two JSON
 * arrays of numbers and names, turning each array into a string list through convert. process
 * pairs the two lists by index into EmergencyContact objects and stores that list. When no numbers
 * arrive, process also switches off the "send_sos" and "fall_detection" preferences before queuing
 * a success reply. Parse logging, process and print all look up names through nameAt.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.common.data.EmergencyContact;
import com.samsung.android.watch.safety_assistance.service.companion.receive.constant.CompanionRecvConstant;
import com.samsung.android.watch.safety_assistance.service.companion.receive.constant.CompanionRecvConstant.Common;
import com.samsung.android.watch.safety_assistance.service.companion.receive.constant.CompanionRecvConstant.EmergencyContacts;
import com.samsung.android.watch.safety_assistance.service.companion.send.CompanionSendMsgService;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.CommonResponseData;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanionRecvEmergencyContacts extends CompanionRecvMsg {
    private Context mContext;
    private String mMsgId;
    private int mRequestId;
    private String mDeviceId;
    /**
     * These are parallel lists, where index i of each belongs to the same contact. Both start
     * empty and parse replaces each one whole.
     */
    ArrayList<String> mContactsNum = new ArrayList<>();
    ArrayList<String> mContactsName = new ArrayList<>();

    @Inject
    public CompanionRecvEmergencyContacts(Context context) {
        mContext = context;
    }

    @Override
    protected boolean parse(JSONObject jsonObject) {
        try {
            Logger.HIT();
            Logger.d("jsonObject: " + jsonObject);
            mMsgId = jsonObject.getString(Common.KEY_MSGID);
            mRequestId = jsonObject.getInt(Common.KEY_REQUESTID);
            mDeviceId = jsonObject.getString(Common.KEY_DEVICEID);
            mContactsNum = convert(jsonObject.getJSONArray(EmergencyContacts.KEY_EMERGENCYCONTACTS_NUM));
            mContactsName = convert(jsonObject.getJSONArray(EmergencyContacts.KEY_EMERGENCYCONTACTS_NAME));

            Logger.d("msgid:  " + mMsgId + "requestid: " + mRequestId + " deviceid: " + mDeviceId);
            // The loop is bounded by the number count, so names beyond the last number are not
            // logged.
            for (int i = 0; i < mContactsNum.size(); i++) {
                Logger.d(nameAt(mContactsName, i) + ": " + mContactsNum.get(i));
            }
        } catch (JSONException e) {
            Logger.e(e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    protected boolean process() {
        Logger.HIT();
        ArrayList<EmergencyContact> emergencyContacts = new ArrayList<>();
        // Entries are paired by index, so the companion must send both arrays in the same order;
        // a number without a name gets an empty one.
        for (int i = 0; i < mContactsNum.size(); i++) {
            emergencyContacts.add(new EmergencyContact(
                    nameAt(mContactsName, i), mContactsNum.get(i)));
        }
        // The built list is stored even when it is empty.
        DataManager.setPrefData(mContext, emergencyContacts);

        // An empty numbers array is treated as a reset. Each flag is turned off only if it
        // currently reads true, so a flag that is already false is not written again.
        // "fall_detection" is the same preference the fall detection handler sets.
        if (mContactsNum.size() == 0) {
            Logger.i("emergency contact is reset. reset send sos and fall detection settings.");
            if (DataManager.getPrefData(mContext, "send_sos", false)) {
                DataManager.setPrefData(mContext, "send_sos", false);
            }

            if (DataManager.getPrefData(mContext, "fall_detection", false)) {
                DataManager.setPrefData(mContext, "fall_detection", false);
            }
        }
        // The reply is queued on both paths and always reports success, echoing the request's
        // requestid and deviceid.
        responseMessage();
        return true;
    }

    private void responseMessage() {
        Logger.HIT();

        Intent intent = new Intent(mContext, CompanionSendMsgService.class);
        intent.putExtra("msgid", "sos-emergencycontacts-rsp");
        intent.putExtra("data", new CommonResponseData(mRequestId, mDeviceId, CompanionRecvConstant.Common.KEY_SUCCESS));

        CompanionSendMsgService.enqueueWork(mContext, intent);
    }

    @Override
    protected String print() {
        StringBuilder builder = new StringBuilder();
        builder.append("values");
        builder.append("\n");

        builder.append(Common.KEY_MSGID);
        builder.append("=");
        builder.append(mMsgId);
        builder.append("\n");

        builder.append(Common.KEY_REQUESTID);
        builder.append("=");
        builder.append(mRequestId);
        builder.append("\n");

        builder.append(Common.KEY_DEVICEID);
        builder.append("=");
        builder.append(mDeviceId);
        builder.append("\n");

        builder.append("emergencycontacts :");
        builder.append("\n");
        for (int i = 0; i < mContactsNum.size(); i++) {
            builder.append(nameAt(mContactsName, i));
            builder.append(": ");
            builder.append(mContactsNum.get(i));
            builder.append("\n");
        }

        return String.valueOf(builder);
    }

    /**
     * Copies each element's toString into a new list, so a JSON number 112 becomes "112" and a
     * JSON null becomes "null". If reading an element throws, the error is logged and the elements
     * read so far are returned. The method never returns null.
     */
    private static ArrayList<String> convert(JSONArray array) {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            int jsonArraySize = array.length();

            for (int i = 0; i < jsonArraySize; i++) {
                arrayList.add(array.get(i).toString());
            }
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
        return arrayList;
    }
}
