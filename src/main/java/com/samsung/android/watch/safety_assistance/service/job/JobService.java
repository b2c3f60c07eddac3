/*
 * A foreground service that receives job commands by Intent and queues them on an injected
 * JobServiceWorker. Callers use the static enqueueWork, which packs the request id, JobType and
 * optional JobData into an Intent and starts this service. onStartCommand unpacks them, together
 * with the start id, into a JobServiceWorker.Data and adds it to the worker. At onCreate the
 * worker gets a listener that calls stopSelfResult with a finished job's start id, so the service
 * stops only once the most recent start id is released. onDestroy tears the worker down.
 */
package com.samsung.android.watch.safety_assistance.service.job;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.job.jobService.JobServiceWorker;

import javax.inject.Inject;

public class JobService extends Hilt_JobService {
    /**
     * JobType travels as a Serializable extra and JobData as a Parcelable one, matching the reads
     * in onStartCommand.
     */
    private static final String JOB_REQ_ID_KEY = "JOB_REQ_ID";
    private static final String JOB_TYPE_KEY = "JOB_TYPE";
    private static final String JOB_DATA_KEY = "JOB_DATA_KEY";
    @Inject
    JobServiceWorker mWorker;

    public static boolean enqueueWork(Context context, long reqId, JobType jobType) {
        return enqueueWork(context, reqId, jobType, null);
    }

    public static boolean enqueueWork(Context context, long reqId, JobType jobType, JobData jobData) {
        IntentBuilder intentBuilder = new IntentBuilder(context, reqId, jobType);
        Intent intent = intentBuilder
                .setData(jobData)
                .build();
        context.startForegroundService(intent);

        // Always returns true; the result does not reflect whether the service actually started.
        return true;
    }

    private static class IntentBuilder {
        private final JobType mType;
        private final long mReqId;
        private JobData mData;
        private Context mContext;

        public IntentBuilder(Context context, long reqId, JobType jobType) {
            mContext = context;
            mReqId = reqId;
            mType = jobType;
        }

        public JobType getType() {
            return mType;
        }

        public IntentBuilder setData(JobData data) {
            mData = data;

            return this;
        }

        public Intent build() {
            Intent intent = new Intent(mContext, JobService.class);
            intent
                    .putExtra(JOB_REQ_ID_KEY, mReqId)
                    .putExtra(JOB_TYPE_KEY, mType);
            // Without data, no JOB_DATA_KEY extra is set, and onStartCommand then reads a null
            // JobData.
            if (mData != null) {
                intent.putExtra(JOB_DATA_KEY, mData);
            }

            return intent;
        }
    }

    /**
     * Turns the worker's completion callback into stopSelfResult for that job's start id.
     */
    private JobServiceWorker.Listener mListener = (startId) -> stopSelfResult(startId);

    @Override
    public void onCreate() {
        Logger.HIT();
        super.onCreate();

        // mWorker is only usable after super.onCreate(), where the Hilt base class performs field
        // injection.
        mWorker.setListener(mListener);

        mWorker.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // validate intent data
        if (intent == null || !intent.hasExtra(JOB_TYPE_KEY)) {
            // A command without a job type, or a sticky restart's null intent, is not queued, and
            // its start id is released at once.
            Logger.e("job type does not exist.");
            stopSelfResult(startId);
            return super.onStartCommand(intent, flags, startId);
        }

        // add job data
        JobType newJobType = (JobType)intent.getSerializableExtra(JOB_TYPE_KEY);
        JobData jobData = intent.getParcelableExtra(JOB_DATA_KEY);
        // A missing request id reads as 0.
        long newReqId = intent.getLongExtra(JOB_REQ_ID_KEY, 0);
        Logger.i("new reqId : " + newReqId + " / new type : " + newJobType);
        // The start id travels with the job so the listener can later release exactly this
        // command.
        JobServiceWorker.Data data = new JobServiceWorker.Data(startId, newReqId, newJobType, jobData);
        mWorker.addJob(data);
        Logger.END();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logger.HIT();
        super.onDestroy();

        // The worker is torn down after the base class finishes its own destruction.
        mWorker.destroy();
    }
}
