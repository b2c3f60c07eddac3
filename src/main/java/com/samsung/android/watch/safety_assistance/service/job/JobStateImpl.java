/*
 * Persists the latest main job in the "JobStateStorage" SharedPreferences. setCurrentJobType
 * ignores any JobType whose isMainJob() is false; otherwise it stores the enum name, the request
 * id and the current time together in one edit. Readers parse the stored name back with
 * JobType.valueOf, and a missing or unknown name becomes JobType.NONE. isRunning is false only for
 * NONE, and isCancelled is true only for CANCEL.
 */
package com.samsung.android.watch.safety_assistance.service.job;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.system.SystemTime;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class JobStateImpl implements JobState {
    private static final String PREF_JOB_STATE = "JobStateStorage";
    private static final String JOB_STATE_KEY = "JobState";
    private static final String JOB_START_TIME_KEY = "JobStartTime";
    private static final String JOB_REQ_ID_KEY = "JobReqId";

    private SharedPreferences mSharedPreferences;
    private Context mContext;

    @Inject
    public JobStateImpl(@ApplicationContext Context context) {
        mContext = context;
        mSharedPreferences = context.getSharedPreferences(PREF_JOB_STATE, Context.MODE_PRIVATE);
    }

    @Override
    public void setCurrentJobType(@NonNull JobType jobType, long reqId) {
        // Non-main types leave the earlier record untouched, so the stored state keeps describing
        // the last main job.
        if (!jobType.isMainJob()) {
            return;
        }

        writeJobType(jobType.toString(), reqId);
    }

    public JobType getLatestJobType() {
        JobType jobType;
        try {
            // Before any write, the stored name is the empty default, so valueOf throws
            // IllegalArgumentException and the catch maps it to NONE. A stored name that no longer
            // matches any constant falls back the same way.
            jobType = JobType.valueOf(readJobType());
        } catch (Exception e) {
            Logger.e(e.getMessage());
            jobType = JobType.NONE;
        }

        return jobType;
    }

    @Override
    public long getLatestJobStartTime() {
        return readJobStartTime();
    }

    @Override
    public long getLatestReqId() {
        return readJobReqId();
    }

    @Override
    public boolean isRunning() {
        // Any stored main type other than NONE counts as running, CANCEL included.
        return getLatestJobType() != JobType.NONE;
    }

    @Override
    public boolean isCancelled() {
        return getLatestJobType() == JobType.CANCEL;
    }

    /**
     * The start time is taken at the moment of writing. All three values go in one editor so they
     * change together; apply() updates memory at once and writes to disk asynchronously.
     */
    protected void writeJobType(String stateString, long reqId) {
        mSharedPreferences.edit()
                .putString(JOB_STATE_KEY, stateString)
                .putLong(JOB_START_TIME_KEY, SystemTime.currentTimeMillis())
                .putLong(JOB_REQ_ID_KEY, reqId)
                .apply();
    }

    protected String readJobType() {
        return mSharedPreferences.getString(JOB_STATE_KEY, "");
    }

    /**
     * Both long readers return 0 when nothing has been stored yet.
     */
    protected long readJobStartTime() {
        return mSharedPreferences.getLong(JOB_START_TIME_KEY, 0);
    }

    protected long readJobReqId() {
        return mSharedPreferences.getLong(JOB_REQ_ID_KEY, 0);
    }
}
