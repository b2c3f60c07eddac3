package com.samsung.android.watch.safety_assistance.service.companion.send.data;

import android.os.Parcel;

/**
 * Response payload carrying a result string and the SOS version number.
 */
public class SosVersionData implements Data{
    /** Request Id（requestid） */
    private int mRequestId;
    /** Device ID（deviceid） */
    private String mDeviceId;
    /** 結果（result） */
    private String mResult;
    /** Sos version（version） */
    private int mSosVersion;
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
     * Set Sos Version
     * @param version
     */
    public void setSosVersion(int version) {
        mSosVersion = version;
    }

    /**
     * Get Sos Version
     * @return Sos version
     */
    public int getSosVersion() {
        return mSosVersion;
    }

    /**
     * version is kept exactly as passed, with no check on its range.
     */
    public SosVersionData(int requestId, String deviceId, String result, int version) {
        mRequestId = requestId;
        mDeviceId = deviceId;
        mResult = result;
        mSosVersion = version;
    }

    /**
     * The order is the same as in writeToParcel: int, string, string, int. The version is read
     * last, so a field added in between on only one side would change which bytes are taken as the
     * version.
     */
    protected SosVersionData(Parcel in) {
        this.mRequestId = in.readInt();
        this.mDeviceId = in.readString();
        // A result written as null is read back as null.
        this.mResult = in.readString();
        this.mSosVersion = in.readInt();
    }

    /**
     * Any change to this order has to be repeated in the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mRequestId);
        dest.writeString(this.mDeviceId);
        dest.writeString(this.mResult);
        dest.writeInt(this.mSosVersion);
    }

    /**
     * Returns 0 because the payload contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SosVersionData> CREATOR = new Creator<SosVersionData>() {
        @Override
        public SosVersionData createFromParcel(Parcel source) {
            return new SosVersionData(source);
        }

        @Override
        public SosVersionData[] newArray(int size) {
            return new SosVersionData[size];
        }
    };
}
