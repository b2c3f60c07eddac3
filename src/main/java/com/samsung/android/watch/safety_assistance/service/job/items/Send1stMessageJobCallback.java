/*
 * Receives send-progress reports for the first alert message and reduces them to one outcome.
 * onUpdated and onTimeout pass that outcome to Send1stMessageJob.addNextJob, using the request id
 * set through setReqId. Its JSON form is an empty object, and loadFromJson reads nothing and
 * reports success.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.send.SendingStatus;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.json.JSONObject;

public class Send1stMessageJobCallback implements Send1stMessageJob.SendCallback {
    /**
     * Identifier returned by getId.
     */
    static final String ID = "Send1stMessageJob";
    private Context mContext;
    private long mReqId;

    @Inject
    public Send1stMessageJobCallback(Context context) {
        mContext = context;
    }

    @Override
    public JSONObject writeToJson() {
        return new JSONObject();
    }

    @Override
    public void onTimeout() {
        Logger.e("Timeout!!");
        // A timeout is reported as FAILURE under the stored request id.
        Send1stMessageJob.addNextJob(mContext, mReqId, SendingStatus.FAILURE);
    }

    @Override
    public boolean onUpdated(int num, @Nullable Map<String, SendingStatus> sendingStatusMap) {
        // Any SENT entry wins, else all FAILURE gives FAILURE, else the send is still pending. For
        // example, {a: FAILURE, b: SENT} queues SENT and returns false. {a: FAILURE, b: SENDING}
        // queues nothing and returns true.
        boolean isUpdated = false;

        if (sendingStatusMap == null) {
            // A null map is a failure reported for the whole request.
            Send1stMessageJob.addNextJob(mContext, mReqId, SendingStatus.FAILURE);
        } else if (!sendingStatusMap.isEmpty()) {
            boolean containOneOfSent = sendingStatusMap.values()
                    .stream().anyMatch(e -> e  == SendingStatus.SENT);
            boolean allOfFailure = sendingStatusMap.values()
                    .stream().allMatch(e -> e == SendingStatus.FAILURE);

            SendingStatus status = SendingStatus.SENDING;
            if (containOneOfSent) {
                status = SendingStatus.SENT;
            } else if (allOfFailure) {
                status = SendingStatus.FAILURE;
            }
            
            if (status != SendingStatus.SENDING) {
                Send1stMessageJob.addNextJob(mContext, mReqId, status);
            }

            // true only while the reduced status is still SENDING.
            isUpdated = status == SendingStatus.SENDING;
        } else {
            // An empty map queues nothing and returns false.
            Logger.e("sendingStatusMap is empty.");
        }

        return isUpdated;
    }

    @Override
    public void setReqId(long reqId) {
        mReqId = reqId;
    }

    @Override
    public long getReqId() {
        return mReqId;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public boolean loadFromJson(JSONObject json) {
        return true;
    }
}
