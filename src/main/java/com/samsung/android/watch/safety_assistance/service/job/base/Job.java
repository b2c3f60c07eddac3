/*
 * Base class for a unit of work run by the job service. init gives an instance a request id and a
 * job type. process handles a JobData payload, and addJobToService chains follow-up work by
 * enqueueing another type into JobService under the same request id.
 */
package com.samsung.android.watch.safety_assistance.service.job.base;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.job.JobService;

public abstract class Job {
    private Context mContext;
    private JobType mType;
    private long mReqId;

    public Job(Context context) {
        mContext = context;
    }

    /**
     * Call init before addJobToService, because the follow-up job is enqueued with mReqId, which
     * stays 0 until init sets it.
     */
    public void init(long reqId, JobType type) {
        mReqId = reqId;
        mType = type;
    }

    public long getReqId() {
        return mReqId;
    }

    public JobType getType() {
        return mType;
    }

    public abstract void process(JobData data) throws Exception;

    protected void addJobToService(JobType type) {
        addJobToService(type, null);
    }

    protected void addJobToService(JobType type, JobData data) {
        JobService.enqueueWork(mContext, mReqId, type, data);
    }
}
