/*
 * Runs jobs one at a time on a dedicated background thread. Callers call start() once, and each
 * addJob() then posts a message to that thread. The handler checks the request against the shared
 * JobState, looks up the Job for its type in the injected map, and runs init and then process.
 * Whether or not the job ran, a finish message for the same data is queued 5 seconds later and
 * passed to the listener as the service id. A job that throws is followed by an END job for the
 * same request id, enqueued through JobService.
 */
package com.samsung.android.watch.safety_assistance.service.job.jobService;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.job.JobService;
import com.samsung.android.watch.safety_assistance.service.job.JobState;
import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.job.items.EndJobData;

import java.util.Map;

import javax.inject.Inject;

public class JobServiceWorkerImpl implements JobServiceWorker {
    /**
     * Message codes: an add runs the job, and every add schedules exactly one finish message
     * carrying the same Data.
     */
    protected static final int HANDLE_MESSAGE_ADD_JOB = 1;
    protected static final int HANDLE_MESSAGE_FINISH_JOB = 2;
    private Context mContext;
    private HandlerThread mThread;
    private Handler mHandler;
    private JobServiceWorker.Listener mListener;
    private Map<JobType, Job> mJobMap;
    private JobState mJobState;

    @Inject
    public JobServiceWorkerImpl(Context context, Map<JobType, Job> jobMap, JobState jobState) {
        mContext = context;
        // The thread is only created here. start() must run before addJob, because mHandler stays
        // null until then.
        mThread = new HandlerThread(JobServiceWorkerImpl.class.getSimpleName());
        mJobMap = jobMap;
        mJobState = jobState;
    }

    @Override
    public void start() {
        mThread.start();
        // getLooper() waits until the new thread has prepared its looper, so the handler is bound
        // to the worker thread and jobs run there in posting order.
        mHandler = createHandler(mThread.getLooper());
    }

    @Override
    public void setListener(Listener listener) {
        // Must be set before the first finish message is handled, which happens 5 seconds after
        // the first addJob.
        mListener = listener;
    }

    @Override
    public void addJob(Data data) {
        // Only posts the request; the job itself runs later on the worker thread.
        Message message = mHandler.obtainMessage(HANDLE_MESSAGE_ADD_JOB,data);
        mHandler.sendMessage(message);
    }

    @Override
    public void destroy() {
        // Stops the looper, so messages still queued, including pending finish reports, are not
        // handled.
        mThread.quit();
    }

    protected Handler createHandler(Looper looper) {
        return new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                int type = msg.what;
                // Both message codes carry the Data object as msg.obj.
                JobServiceWorker.Data data = (JobServiceWorker.Data) msg.obj;
                Logger.i("message type : " + type);
                switch (type){
                    case HANDLE_MESSAGE_ADD_JOB:
                        long reqId = data.getReqId();
                        JobType jobType = data.getJobType();
                        JobData jobData = data.getJobData();

                        Logger.i("id : " + reqId + " / type : " + data.getJobType());

                        // A rejected request falls through to the same delayed finish report, so
                        // the listener hears about every added request.
                        if (isValidJobRequest(reqId, jobType)) {
                            handleAddJobMessage(reqId, jobType, jobData);
                        }else{
                            Logger.e("Ignore invalid request :: latest reqId ("+ mJobState.getLatestReqId()
                                    +") / job type ("+mJobState.getLatestJobType()+")");
                        }
                        // Report the finish after a delay
                        sendMessageDelayed(obtainMessage(HANDLE_MESSAGE_FINISH_JOB, data),5000);
                        break;

                    case HANDLE_MESSAGE_FINISH_JOB:
                        // Reports the service id carried by the original request, not its request
                        // id.
                        mListener.onFinished(data.getServiceId());
                        break;
                }
            }

            private void handleAddJobMessage(long reqId, JobType jobType, JobData jobData) {
                try {
                    // JobState is updated with this type and id before the job runs.
                    mJobState.setCurrentJobType(jobType, reqId);

                    // A type with no entry in the map yields null here, and the call below then
                    // throws into the catch block like any other job failure.
                    Job job = mJobMap.get(jobType);
                    job.init(reqId, jobType);
                    job.process(jobData);
                }catch(Exception e){
                    Logger.e(jobType +" job throws exception, stop current request.");
                    Logger.e(e.getMessage());
                    e.printStackTrace();
                    // Excluding END keeps a failing END job from enqueuing another END job for the
                    // same request again and again.
                    if(jobType != JobType.END){
                        addEndJob(reqId);
                    }
                }
            }

            // The four listed types pass whatever their id. Every other type must match the latest
            // reqId held in JobState. Example: with latest reqId 7, a LOCATION-style request with
            // reqId 6 is rejected, while an INIT with reqId 6 is accepted.
            private boolean isValidJobRequest(long reqId, JobType jobType) {
                switch (jobType) {
                    case INIT:
                    case CANCEL:
                    case END:
                    case SHARE_LOCATION_FORCE:
                        return true;
                    default:
                        return reqId == mJobState.getLatestReqId();
                }
            }

            private void addEndJob(long reqId){
                // The END job is enqueued through JobService with a fresh EndJobData, not run
                // directly in this handler.
                JobService.enqueueWork(mContext, reqId, JobType.END, new EndJobData());
            }
        };
    }
}
