/*
 * Sends SOS messages directly from the watch through StandaloneMessageSendManager and reports the
 * outcome to SendMessageMgr. setSendMessageMgr must be called before sendMsg, because sendMsg
 * calls the manager synchronously with the request result. Per-message delivery results arrive
 * later through SendRequestListener, which reports them as WATCH-type statuses.
 */
package com.samsung.android.watch.safety_assistance.service.send.sender;

import android.app.Activity;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.send.OutgoingType;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;
import com.samsung.android.watch.safety_assistance.service.send.SendingStatus;
import com.samsung.android.watch.safety_assistance.service.standalone.StandaloneMessageSendManager;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class StandaloneMessageSender implements SendMessageMgr.Sender {
    StandaloneMessageSendManager mStandaloneSendManager;
    SendMessageMgr mSendManager;

    @Inject
    StandaloneMessageSender(StandaloneMessageSendManager manager) {
        mStandaloneSendManager = manager;
    }

    @Override
    public boolean sendMsg(int requestId, List<String> phoneNumbers, String message) {
        Logger.HIT();
        // The manager returns integer ids for the messages it accepted. They are converted to
        // strings for updateRequestStatus. For example, [3, 7] becomes ["3", "7"], and the request
        // counts as successful; an empty list reports failure and makes sendMsg return false.
        List<Integer> successfulList =
                mStandaloneSendManager.send(requestId, phoneNumbers, message);
        List<String> successfulListToString = successfulList.stream()
                .map(val -> String.valueOf(val))
                .collect(Collectors.toList());
        mSendManager.updateRequestStatus(requestId, !successfulListToString.isEmpty(),
                successfulListToString);

        return !successfulList.isEmpty();
    }

    @Override
    public void setSendMessageMgr(SendMessageMgr sendMessageMgr) {
        mSendManager = sendMessageMgr;
    }

    public static class SendRequestListener implements StandaloneMessageSendManager.Listener {
        SendMessageMgr mSendManager;
        @Inject
        SendRequestListener(SendMessageMgr sendManager) {
            mSendManager = sendManager;
        }

        @Override
        public void onUpdated(int requestId, int resultCode) {
            SendingStatus status = (resultCode == Activity.RESULT_OK) ? SendingStatus.SENT : SendingStatus.FAILURE;
            mSendManager.updateMsgStatus(OutgoingType.WATCH, String.valueOf(requestId), status);
        }
    }
}
