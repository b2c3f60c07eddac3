/*
 * Carries only a request id and a device id, with no result or option value. The two fields go
 * into a Parcel as an int then a string, and the Parcel constructor reads them back in that order
 * through CREATOR.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.data;

import android.os.Parcel;

public class EmptyData implements Data{
    /** Request Id（requestid） */
    private int mRequestId;
    /** Device ID（deviceid） */
    private String mDeviceId;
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

    public EmptyData(int requestId, String deviceId) {
        mRequestId = requestId;
        mDeviceId = deviceId;
    }

    /**
     * The read order must match writeToParcel: int first, then string. A null device id survives
     * the round trip as null.
     */
    protected EmptyData(Parcel in) {
        this.mRequestId = in.readInt();
        this.mDeviceId = in.readString();
    }

    /**
     * Writes just the two fields, so this parcel is shorter than the ones that also carry a result
     * or a flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mRequestId);
        dest.writeString(this.mDeviceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this exact public static field name to rebuild the object from a Parcel.
     */
    public static final Creator<EmptyData> CREATOR = new Creator<EmptyData>() {
        @Override
        public EmptyData createFromParcel(Parcel source) {
            return new EmptyData(source);
        }

        @Override
        public EmptyData[] newArray(int size) {
            return new EmptyData[size];
        }
    };
}
