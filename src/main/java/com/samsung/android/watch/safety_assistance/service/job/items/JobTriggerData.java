/*
 * Parcelable payload carrying the TriggerType that started a run. InitJob reads it to decide on a
 * call job and passes it on to SEND_1ST_MESSAGE.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.watch.safety_assistance.common.define.TriggerType;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;

public class JobTriggerData extends JobData {
    private TriggerType triggerType;

    /**
     * Parcelable.Creator that instantiates JobTriggerData objects
     */
    public static final Parcelable.Creator<JobTriggerData> CREATOR
        = new Parcelable.Creator<JobTriggerData>() {
        public JobTriggerData createFromParcel(Parcel in) {
            return new JobTriggerData(in);
        }

        public JobTriggerData[] newArray(int size) {
            return new JobTriggerData[size];
        }
    };

    public JobTriggerData(TriggerType triggerType) {
        this.triggerType = triggerType;
    }

    /**
     * Restores the trigger type from a parcel
     *
     * @param in parcel holding the trigger type ordinal
     */
    protected JobTriggerData(Parcel in) {
        // The ordinal is used as an index into values(), so a parcel is read back correctly only
        // while TriggerType keeps the same constant order.
        triggerType = TriggerType.values()[in.readInt()];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // A non-null trigger type is required here, because ordinal() is called on it.
        out.writeInt(triggerType.ordinal());
    }

    public TriggerType getTriggerType() {
        return triggerType;
    }
}
