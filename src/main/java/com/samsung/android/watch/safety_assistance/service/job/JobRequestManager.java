/*
 * Contract for starting a job of a given JobType with optional JobData, stopping the job tied to a
 * request id with EndJobData, and reading the current request id.
 */
package com.samsung.android.watch.safety_assistance.service.job;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.job.items.EndJobData;

public interface JobRequestManager {
    void startNewRequest(@NonNull JobType jobType);

    void startNewRequest(@NonNull JobType jobType, @Nullable JobData jobData);

    void stopRequest(long reqId, @NonNull EndJobData endJobData);

    long getCurrentReqId();
}
