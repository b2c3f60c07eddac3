/*
 * Carries SharedLocationJob's inputs across a Parcel: a recovery flag, the type of the most recent
 * job and that job's start time. writeToParcel and the Parcel constructor must handle the same
 * three fields in the same order (byte, int, long), or reads shift onto the wrong bytes. CREATOR
 * rebuilds instances from a Parcel. The no-argument constructor gives normal mode, JobType.NONE
 * and start time 0.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;

public class SharedLocationJobData extends JobData {
    private boolean mIsRecoveryMode = false;
    /**
     * NONE is the default, so in recovery mode an unset type falls to the branch that adds 24h to
     * the stored start time.
     */
    private JobType mLastestJobType = JobType.NONE;
    private long mLastestJobStartTime = 0;

    public SharedLocationJobData() {}

    protected SharedLocationJobData(Parcel in) {
        // Only a byte of 1 decodes as true; any other value reads as false.
        mIsRecoveryMode = in.readByte() == 1;
        // The type travels as its ordinal and is looked up by index, so reordering JobType
        // constants changes what a stored value decodes to, and an index past the end throws
        // ArrayIndexOutOfBoundsException.
        mLastestJobType = JobType.values()[in.readInt()];
        mLastestJobStartTime = in.readLong();
    }

    /**
     * lastIncompleteJobStartTime becomes the latest job start time; for example, a start of 1000
     * ms gives SharedLocationJob an end time of 1000 + 86400000 = 86401000 ms.
     */
    public SharedLocationJobData(boolean isRecoveryMode, JobType lastestJobType, long lastIncompleteJobStartTime) {
        mIsRecoveryMode = isRecoveryMode;
        mLastestJobType = lastestJobType;
        mLastestJobStartTime = lastIncompleteJobStartTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mIsRecoveryMode ? 1 : 0));
        // mLastestJobType must be non-null here, since ordinal() is called on it.
        dest.writeInt(mLastestJobType.ordinal());
        dest.writeLong(mLastestJobStartTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isRecoveryMode() {
        return mIsRecoveryMode;
    }

    public JobType getLastestJobType() {
        return mLastestJobType;
    }

    public long getLastestJobStartTime() {
        return mLastestJobStartTime;
    }

    public static final Parcelable.Creator<SharedLocationJobData> CREATOR = new Parcelable.Creator<SharedLocationJobData>() {
        @Override
        public SharedLocationJobData createFromParcel(Parcel in) {
            return new SharedLocationJobData(in);
        }

        @Override
        public SharedLocationJobData[] newArray(int size) {
            return new SharedLocationJobData[size];
        }
    };
}
