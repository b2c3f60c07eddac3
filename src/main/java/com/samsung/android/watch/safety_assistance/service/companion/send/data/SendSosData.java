package com.samsung.android.watch.safety_assistance.service.companion.send.data;

import android.os.Parcel;

/**
 * Carries the send SOS switch state together with the request id and device id.
 */
public class SendSosData implements Data{
    /** リクエストID(requestid) */
    private int mRequestId;
    /** Device ID（deviceid） */
    private String mDeviceId;
    /** send sos（sendsos） */
    private boolean mSendSos;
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
     * Set Send Sos
     * @param isChecked
     */
    public void setSendSos(boolean isChecked) {
        mSendSos = isChecked;
    }

    /**
     * Get Send Sos Option
     * @return sendSos boolean isChecked
     */
    public boolean getSendSos() {
        return mSendSos;
    }

    public SendSosData(int requestId, String deviceId, boolean sendSos) {
        mRequestId = requestId;
        mDeviceId = deviceId;
        mSendSos = sendSos;
    }

    /**
     * Reads in writeToParcel's order: int request id, device id string, then one flag byte.
     */
    protected SendSosData(Parcel in) {
        this.mRequestId = in.readInt();
        this.mDeviceId = in.readString();
        // Any nonzero byte counts as true. Only 0 or 1 is ever written below.
        this.mSendSos = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mRequestId);
        dest.writeString(this.mDeviceId);
        // true is written as 1 and false as 0, for example a switched-on option sends the byte 1.
        dest.writeByte((byte) (this.mSendSos ? 1 : 0));
    }

    /**
     * Returns 0 because there are no file descriptors in the payload.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SendSosData> CREATOR = new Creator<SendSosData>() {
        @Override
        public SendSosData createFromParcel(Parcel source) {
            return new SendSosData(source);
        }

        @Override
        public SendSosData[] newArray(int size) {
            return new SendSosData[size];
        }
    };
}
