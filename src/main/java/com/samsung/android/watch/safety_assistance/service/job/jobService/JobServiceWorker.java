/*
 * Contract for a worker that takes job requests and reports back when each one is finished,
 * together with the record that carries one request to it.
 */
package com.samsung.android.watch.safety_assistance.service.job.jobService;

import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;

public interface JobServiceWorker {
    /**
     * Called with the service id of a request once the worker reports it finished.
     */
    interface Listener {
        void onFinished(int serviceId);
    }

    void start();

    void setListener(Listener listener);

    void addJob(Data data);

    void destroy();

    /**
     * Holds one request: service id, request id, job type and job data. The fields are set only in
     * the constructor and have no setters.
     */
    class Data {
        private int mServiceId;
        private long mReqId;
        private JobType mJobType;
        private JobData mJobData;

        public Data(int serviceId, long reqId, JobType jobType, JobData jobData) {
            mServiceId = serviceId;
            mReqId = reqId;
            mJobType = jobType;
            mJobData = jobData;
        }

        public int getServiceId() {
            return mServiceId;
        }

        public long getReqId() {
            return mReqId;
        }

        public JobType getJobType() {
            return mJobType;
        }

        public JobData getJobData() {
            return mJobData;
        }
    }
}
