/*
 * Starts and ends jobs by sending commands to JobService, and keeps the id of the latest started
 * request in private SharedPreferences. A new request takes the current wall-clock milliseconds
 * from SystemTime as its id, saves it, then enqueues the job. Stopping enqueues an END job under
 * the caller's id and leaves the saved id unchanged.
 */
package com.samsung.android.watch.safety_assistance.service.job;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.watch.safety_assistance.common.system.SystemTime;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.job.items.EndJobData;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class JobRequestManagerImpl implements JobRequestManager {
    /**
     * The preference key and the preferences file name share one string, but they name different
     * things.
     */
    private static final String JOB_REQ_ID_KEY = "job_req_id";
    private static final String PREF_JOB_REQ_ID = "job_req_id";
    private SharedPreferences mSharedPreferences;
    private Context mContext;

    @Inject
    public JobRequestManagerImpl(@ApplicationContext Context context) {
        mContext = context;
        mSharedPreferences = context.getSharedPreferences(PREF_JOB_REQ_ID, Context.MODE_PRIVATE);
    }

    @Override
    public void startNewRequest(@NonNull JobType jobType) {
        startNewRequest(jobType, null);
    }

    @Override
    public void startNewRequest(@NonNull JobType jobType, @Nullable JobData jobData) {
        // generate reqId
        long newReqId = generateReqId();

        // start new job
        updateReqId(newReqId);
        // apply() updates the in-memory copy at once, so getCurrentReqId returns the new id right
        // after this call, before the disk write completes.
        JobService.enqueueWork(mContext, newReqId, jobType, jobData);
    }

    @Override
    public void stopRequest(long reqId, @NonNull EndJobData endJobData) {
        JobService.enqueueWork(mContext, reqId, JobType.END, endJobData);
    }

    @Override
    public long getCurrentReqId() {
        // Returns 0 until the first request has been started.
        return mSharedPreferences.getLong(JOB_REQ_ID_KEY, 0);
    }

    private void updateReqId(long reqId) {
        mSharedPreferences.edit()
                .putLong(JOB_REQ_ID_KEY, reqId)
                .apply();
    }

    /**
     * Ids are millisecond timestamps, so two starts within the same millisecond get the same id.
     */
    private long generateReqId() {
        return SystemTime.currentTimeMillis();
    }
}
