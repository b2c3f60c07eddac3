package com.samsung.android.watch.safety_assistance.service.companion.send.data;

import android.os.Parcel;

/**
 * Response payload combining the result, both switch states and the SOS version.
 */
public class SosSettingsData implements Data{
    /** Request Id（requestid） */
    private int mRequestId;
    /** Device ID（deviceid） */
    private String mDeviceId;
    /** 結果（result） */
    private String mResult;
    /** Send Sos（sendsos） */
    private boolean mSendSos;
    /** Fall Detection（falldetection） */
    private boolean mFallDetection;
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

    /**
     * Set Fall Detection
     * @param isChecked
     */
    public void setFallDetection(boolean isChecked) {
        mFallDetection = isChecked;
    }

    /**
     * Get Fall Detection Option
     * @return fallDetection boolean isChecked
     */
    public boolean getFallDetection() {
        return mFallDetection;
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
     * sosVersion is stored as given, with no range check.
     */
    public SosSettingsData(int requestId, String deviceId, String result, boolean sendSos, boolean fallDetection, int sosVersion) {
        mRequestId = requestId;
        mDeviceId = deviceId;
        mResult = result;
        mSendSos = sendSos;
        mFallDetection = fallDetection;
        mSosVersion = sosVersion;
    }

    /**
     * Field order: int request id, device id, result, send SOS byte, fall detection byte, int
     * version. Both flags are single bytes, so swapping them on one side only would quietly
     * exchange their values instead of failing.
     */
    protected SosSettingsData(Parcel in) {
        this.mRequestId = in.readInt();
        this.mDeviceId = in.readString();
        this.mResult = in.readString();
        // A nonzero byte is read as true. The writer only uses 0 or 1.
        this.mSendSos = in.readByte() != 0;
        this.mFallDetection = in.readByte() != 0;
        this.mSosVersion = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mRequestId);
        dest.writeString(this.mDeviceId);
        dest.writeString(this.mResult);
        // Each flag takes one byte. For example, send SOS on and fall detection off writes 1 and
        // then 0.
        dest.writeByte((byte) (this.mSendSos ? 1 : 0));
        dest.writeByte((byte) (this.mFallDetection ? 1 : 0));
        // The version is written last, as a full int, and the constructor reads it last.
        dest.writeInt(this.mSosVersion);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SosSettingsData> CREATOR = new Creator<SosSettingsData>() {
        @Override
        public SosSettingsData createFromParcel(Parcel source) {
            return new SosSettingsData(source);
        }

        @Override
        public SosSettingsData[] newArray(int size) {
            return new SosSettingsData[size];
        }
    };
}
