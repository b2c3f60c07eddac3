/*
 * Contract for recording the current job type with its request id, and for reading back the latest
 * type, start time and request id, and whether that job is running or cancelled.
 */
package com.samsung.android.watch.safety_assistance.service.job;

import androidx.annotation.NonNull;

import com.samsung.android.watch.safety_assistance.service.job.base.JobType;

public interface JobState {
    void setCurrentJobType(@NonNull JobType jobType, long reqId);

    JobType getLatestJobType();

    boolean isRunning();

    long getLatestJobStartTime();

    long getLatestReqId();

    boolean isCancelled();
}
