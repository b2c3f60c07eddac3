/*
 * Work handler that takes queued companion messages, checks the sender node, and passes the data
 * string to the injected CompanionRecvMsgInterface.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive;

import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;

import javax.inject.Inject;

/**
 * Handles messages received from the companion device.
 * Only messages from the first sender node are accepted.
 */
public class CompanionRecvMsgService extends Hilt_CompanionRecvMsgService {

    public static final int JOB_ID = 1001;
    /**
     * Static, so the accepted node id is shared by every instance and lasts for the process; it
     * starts null in each new process and is not read back from preferences here.
     */
    static String mSourceNodeId;

    @Inject
    CompanionRecvMsgInterface mRecvMsgService;

    @Override
    protected void onHandleWork(Intent intent) {
        String data;
        String sourceNodeId;
        Bundle bundle = intent.getExtras();

        sourceNodeId = bundle.getString("sourceNodeId");
        data = bundle.getString("data", "");

        // Example: a first message from node A stores A; a later message from node B is dropped,
        // while further messages from A pass.
        if (mSourceNodeId != null && !mSourceNodeId.equals(sourceNodeId)) {
            Logger.e("invalid sourceNodeId : " + sourceNodeId);
            return;
        }
        if (mSourceNodeId == null) {
            // The first sender's id is also saved to preferences under source_node_id, once per
            // process, because mSourceNodeId is set right after.
            DataManager.setPrefData(getApplicationContext(), "source_node_id", sourceNodeId);
            mSourceNodeId = sourceNodeId;
        }

        // The boolean result is not used.
        mRecvMsgService.processCompanionRequest(data);
    }
}
