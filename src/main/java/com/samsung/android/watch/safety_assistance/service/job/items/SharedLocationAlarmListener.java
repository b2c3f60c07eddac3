/*
 * Alarm callback for the location-sharing period. It holds only the request id, so it can be
 * written to a Parcel and rebuilt from one. Each onReceived queues a battery alert job and then a
 * job that fetches the next location, both under the stored id. onExpired queues a single END job
 * that asks for the old state to be restored and carries a sharing-stopped text.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.R;
import com.samsung.android.watch.safety_assistance.service.job.JobService;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.location.alarm.LocationAlarm;

public class SharedLocationAlarmListener implements LocationAlarm.Listener {
    /**
     * This id is the entire parcelled state.
     */
    final long mReqId;

    public SharedLocationAlarmListener(long reqId) {
        mReqId = reqId;
    }

    @Override
    public void onReceived(Context context) {
        Logger.HIT();

        // The callback uses the context it is given, because only the id survives parcelling.
        JobService.enqueueWork(context, mReqId, JobType.REGISTER_BATTERY_ALERT);
        JobService.enqueueWork(context, mReqId, JobType.SHARE_LOCATION_GET_LOCATION);
    }

    @Override
    public void onExpired(Context context) {
        Logger.HIT();

        EndJobData data = new EndJobData();
        data.setRestoreOldState(true);

        data.setNotificationText(context.getString(R.string.sharing_stopped));

        JobService.enqueueWork(context, mReqId, JobType.END, data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read in the Parcel constructor below.
        dest.writeLong(mReqId);
    }

    public SharedLocationAlarmListener(Parcel inParcel) {
        this.mReqId = inParcel.readLong();
    }

    public static final Parcelable.Creator<SharedLocationAlarmListener> CREATOR = new Parcelable.Creator<SharedLocationAlarmListener>() {
        @Override
        public SharedLocationAlarmListener createFromParcel(Parcel inParcel) {
            return new SharedLocationAlarmListener(inParcel);
        }

        @Override
        public SharedLocationAlarmListener[] newArray(int size) {
            return new SharedLocationAlarmListener[size];
        }
    };
}
