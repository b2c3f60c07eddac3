/*
 * Carries a request id, a device id and one fall-detection flag, and moves them through an Android
 * Parcel. writeToParcel writes int, string, then the flag as one byte. The Parcel constructor
 * reads them back in the same order through CREATOR. Both sides must stay aligned, because Parcel
 * reads are positional.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.data;

import android.os.Parcel;

public class FallDetectionData implements Data{
    /** Request Id（requestid） */
    private int mRequestId;
    /** Device ID（deviceid） */
    private String mDeviceId;
    /** Fall Detection（falldetection） */
    private boolean mFallDetection;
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

    public FallDetectionData(int requestId, String deviceId, boolean fallDetection) {
        mRequestId = requestId;
        mDeviceId = deviceId;
        mFallDetection = fallDetection;
    }

    /**
     * Mirrors writeToParcel field by field. Reordering either side shifts every later read.
     */
    protected FallDetectionData(Parcel in) {
        this.mRequestId = in.readInt();
        this.mDeviceId = in.readString();
        // The flag is decoded as any non-zero byte means true. For example, true is written as 1
        // and read back as true, while 0 reads as false.
        this.mFallDetection = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mRequestId);
        dest.writeString(this.mDeviceId);
        // Parcel writing here stores a boolean as one byte, 1 or 0, paired with the byte read in
        // the Parcel constructor.
        dest.writeByte((byte) (this.mFallDetection ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this public static CREATOR field to rebuild instances, and it builds arrays
     * through newArray.
     */
    public static final Creator<FallDetectionData> CREATOR = new Creator<FallDetectionData>() {
        @Override
        public FallDetectionData createFromParcel(Parcel source) {
            return new FallDetectionData(source);
        }

        @Override
        public FallDetectionData[] newArray(int size) {
            return new FallDetectionData[size];
        }
    };
}
