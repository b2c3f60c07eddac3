/*
 * Holds a request id, a device id and a result string, and moves them through an Android Parcel.
 * writeToParcel writes the three fields in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Parcel reads are positional, so both sides must
 * change together or every later field is misread.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.data;

import android.os.Parcel;

public class CommonResponseData implements Data{
    /** Request Id（requestid） */
    private int mRequestId;
    /** Device ID（deviceid） */
    private String mDeviceId;
    /** 結果（result） */
    private String mResult;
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
     * Get Result
     * @return result
     */
    public String getResult() {
        return mResult;
    }

    /**
     * Set Result
     * @param result
     */
    public void setResult(String result) {
        mResult = result;
    }


    /**
     * Reads must mirror writeToParcel exactly: int, string, string. Swapping the two string reads
     * would put the result into the device id with no error raised.
     */
    protected CommonResponseData(Parcel in) {
        this.mRequestId = in.readInt();
        // writeString accepts null, and readString then returns null, so either string field may
        // come back null.
        this.mDeviceId = in.readString();
        this.mResult = in.readString();
    }

    public CommonResponseData(int requestId, String deviceId, String result) {
        this.mRequestId = requestId;
        this.mDeviceId = deviceId;
        this.mResult = result;
    }

    /**
     * Field order here defines the wire layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mRequestId);
        dest.writeString(this.mDeviceId);
        dest.writeString(this.mResult);
    }

    /**
     * Zero declares that the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android unmarshals a Parcelable through a public static field that must be named CREATOR.
     */
    public static final Creator<CommonResponseData> CREATOR = new Creator<CommonResponseData>() {
        @Override
        public CommonResponseData createFromParcel(Parcel source) {
            return new CommonResponseData(source);
        }

        @Override
        public CommonResponseData[] newArray(int size) {
            return new CommonResponseData[size];
        }
    };
}
