/*
 * Carries one SendingStatus from Send1stMessageJob or its callback to Send1stMessageResponseJob,
 * and parcels it as the enum's ordinal.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.send.SendingStatus;

public class Send1stMessageResponseData extends JobData {
    private SendingStatus mSendingStatus;

    public Send1stMessageResponseData(SendingStatus sendingStatus) {
        this.mSendingStatus = sendingStatus;
    }

    protected Send1stMessageResponseData(Parcel in) {
        // Reads back the ordinal written by writeToParcel, so writer and reader must agree on the
        // enum order; an ordinal outside the range throws ArrayIndexOutOfBoundsException.
        this.mSendingStatus = SendingStatus.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null status would throw NullPointerException here.
        dest.writeInt(this.mSendingStatus.ordinal());
    }

    @Override
    public int describeContents() {
        // No file descriptors are parceled, so there are no content flags.
        return 0;
    }

    public static final Parcelable.Creator<Send1stMessageResponseData> CREATOR = new Parcelable.Creator<Send1stMessageResponseData>() {
        @Override
        public Send1stMessageResponseData createFromParcel(Parcel in) {
            return new Send1stMessageResponseData(in);
        }

        @Override
        public Send1stMessageResponseData[] newArray(int size) {
            return new Send1stMessageResponseData[size];
        }
    };

    public SendingStatus getSendingStatus() {
        return mSendingStatus;
    }
}
