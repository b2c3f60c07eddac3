package com.samsung.android.watch.safety_assistance.service.companion.send.data;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a list of recipient addresses and the text of the message, alongside the request id and
 * device id.
 */
public class SendTextMessage implements Data{
    /** リクエストID(requestid) */
    private int mRequestId;
    /** Device ID（deviceid） */
    private String mDeviceId;
    /** Address list (addresslist) */
    private List<String> mAddressList;
    /** Text message (textmessage) */
    private String mTextMessage;

    /**
     * Get Request Id
     * @return request id
     */
    public int getRequestId() {
        return mRequestId;
    }

    /**
     * Set Request Id
     * @param id
     */
    public void setRequestId(int id) {
        mRequestId = id;
    }

    /**
     * Get Device ID
     * @return device id
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Set Device ID
     * @param deviceId
     */
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * Get address list
     * @return List<String> address list
     */
    public List<String> getAddressList() {
        return mAddressList;
    }

    /**
     * Set address list
     * @param addressList
     */
    public void setAddressList(List<String> addressList) {
        // The caller's list reference is kept as is, not copied, so later changes the caller makes
        // to that list show up here.
        mAddressList = addressList;
    }

    /**
     * Get textMessage
     * @return textMessage
     */
    public String getTextMessage() {
        return mTextMessage;
    }

    /**
     * Set Text Message
     * @param textMessage
     */
    public void setTextMessage(String textMessage) {
        mTextMessage = textMessage;
    }

    public SendTextMessage(int requestId, String deviceId, List<String> addressList, String textMessage) {
        mRequestId = requestId;
        mDeviceId = deviceId;
        // Same as the setter: the reference is stored, and no copy is made.
        mAddressList = addressList;
        mTextMessage = textMessage;
    }

    /**
     * Reads in writeToParcel's order: int, string, list, string. The list sits between the two
     * strings, so moving it on one side only swaps what ends up in the text and the entries.
     */
    protected SendTextMessage(Parcel in) {
        this.mRequestId = in.readInt();
        this.mDeviceId = in.readString();
        // readList adds entries to the list it is given, so an empty ArrayList is created first.
        // The rebuilt object therefore never shares a list instance with the sender.
        this.mAddressList = new ArrayList<>();
        in.readList(this.mAddressList, SendTextMessage.class.getClassLoader());
        this.mTextMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mRequestId);
        dest.writeString(this.mDeviceId);
        // The whole list is written in place, between the device id and the text, matching the
        // read side.
        dest.writeList(this.mAddressList);
        dest.writeString(this.mTextMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SendTextMessage> CREATOR = new Creator<SendTextMessage>() {
        @Override
        public SendTextMessage createFromParcel(Parcel source) {
            return new SendTextMessage(source);
        }

        @Override
        public SendTextMessage[] newArray(int size) {
            return new SendTextMessage[size];
        }
    };
}
