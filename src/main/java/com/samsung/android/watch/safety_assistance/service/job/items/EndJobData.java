/*
 * Parcelable payload for EndJob. It holds the text to leave in the notification (null or empty
 * removes it) and whether to restore the earlier location and modem settings, which defaults to
 * true. The setters return this so calls can be chained.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.os.Parcel;

import com.samsung.android.watch.safety_assistance.service.job.base.JobData;

public class EndJobData extends JobData {
    private String mNotificationText;
    private boolean mRestoreOldState = true;

    public EndJobData() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: the string first, then one byte where 1
     * means true and any other value means false.
     */
    protected EndJobData(Parcel in) {
        mNotificationText = in.readString();
        mRestoreOldState = (in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mNotificationText);
        dest.writeByte((byte)(mRestoreOldState ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EndJobData> CREATOR = new Creator<EndJobData>() {
        @Override
        public EndJobData createFromParcel(Parcel in) {
            return new EndJobData(in);
        }

        @Override
        public EndJobData[] newArray(int size) {
            return new EndJobData[size];
        }
    };

    public String getNotificationText() {
        return mNotificationText;
    }

    public EndJobData setNotificationText(String notificationText) {
        mNotificationText = notificationText;
        return this;
    }

    public boolean getRestoreOldState() {
        return mRestoreOldState;
    }

    public EndJobData setRestoreOldState(boolean restoreOldState) {
        mRestoreOldState = restoreOldState;
        return this;
    }
}
