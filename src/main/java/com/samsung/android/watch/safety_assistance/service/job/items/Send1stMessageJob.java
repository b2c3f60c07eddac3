/*
 * Sends the first alert message for a trigger and routes the outcome into a follow-up
 * SEND_1ST_MESSAGE_RESPONSE job. process builds the text and requests a send with a one-minute
 * timeout. It passes a fresh callback tagged with this job's request id. If the send request is
 * refused, the failure job is queued at once. Otherwise Send1stMessageJobCallback queues it later
 * through the shared static addNextJob.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.common.define.TriggerType;
import com.samsung.android.watch.safety_assistance.service.R;
import com.samsung.android.watch.safety_assistance.service.job.JobService;
import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;
import com.samsung.android.watch.safety_assistance.service.send.SendingStatus;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * JobTriggerData에서 받아온 트리거로 정보 메시지를 작성하고 sendManager를 통해 메시지 전송을 요청한다.
 */
public class Send1stMessageJob extends Job {
    /**
     * Callback of Send1stMessageJob
     */
    interface SendCallback extends SendMessageMgr.Callback {
        /**
         * The request id lets the callback queue its response job under the same id as the job
         * that started the send.
         */
        void setReqId(long reqId);
        long getReqId();
    }

    private static final int TIMEOUT_MS = 60000; // 1 min
    private Context mContext;
    private Lazy<SendMessageMgr> mSendManager;
    /**
     * A Provider rather than one instance, so each send asks for its own callback.
     */
    private Provider<SendCallback> mCallbackProvider;

    @Inject
    Send1stMessageJob(Context context, Lazy<SendMessageMgr> sendManager, Provider<SendCallback> callbackProvider) {
        super(context);
        this.mContext = context;
        this.mSendManager = sendManager;
        this.mCallbackProvider = callbackProvider;
    }

    @Override
    public void process(JobData data) {
        Logger.HIT();
        if (data instanceof JobTriggerData) {
            process((JobTriggerData) data);
        }
    }

    private void process(JobTriggerData data) {
        Logger.HIT();

        // A false return queues FAILURE right here; on true, reporting the outcome is left to the
        // callback.
        if (!mSendManager.get().sendMsg(makeText(data.getTriggerType()), createCallback(), TIMEOUT_MS)) {
            addNextJob(mContext, getReqId(), SendingStatus.FAILURE);
        }
    }

    private String makeText(TriggerType type) {
        String text;

        // SOS triggers always use msg_first_sa; other triggers use it only when the stored
        // "fall_detection_is_confirm" flag is true, otherwise msg_first_fd_not_responding.
        if (type == TriggerType.SOS_MESSAGE
                || DataManager.getPrefData(mContext, "fall_detection_is_confirm", false)) {
            text = mContext.getString(R.string.msg_first_sa);
        } else {
            text = mContext.getString(R.string.msg_first_fd_not_responding);
        }

        return text;
    }

    SendCallback createCallback() {
        SendCallback callback = mCallbackProvider.get();
        // Set before the callback reaches sendMsg so its timeout and update paths enqueue under
        // this job's id.
        callback.setReqId(getReqId());
        return callback;
    }

    /**
     * Shared with the callback, so every outcome, immediate or later, becomes a
     * Send1stMessageResponseData carrying one status.
     */
    protected static void addNextJob(Context context,
                                     long reqId, SendingStatus status) {

        Send1stMessageResponseData data = new Send1stMessageResponseData(status);

        JobService.enqueueWork(context, reqId, JobType.SEND_1ST_MESSAGE_RESPONSE, data);
    }
}
