/*
 * Sends SOS text messages through the companion phone and turns the phone's later replies into
 * status updates on SendMessageMgr. sendMsg packs the request id, the companion device id, the
 * recipients and the text into a SendTextMessage, queues it for CompanionSendMsgService, and
 * returns before anything is sent. Replies come back through two listeners. RequestListener
 * reports whether the whole request succeeded, keyed by request id. MsgStatusUpdateListener
 * reports each destination's outcome as a PHONE-type status.
 */
package com.samsung.android.watch.safety_assistance.service.send.sender;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.receive.message.CompanionRecvRequestSendMessage;
import com.samsung.android.watch.safety_assistance.service.companion.receive.message.CompanionRecvResultSentMessage;
import com.samsung.android.watch.safety_assistance.service.companion.send.CompanionSendMsgService;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.SendTextMessage;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendUtil;
import com.samsung.android.watch.safety_assistance.service.send.OutgoingType;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;
import com.samsung.android.watch.safety_assistance.service.send.SendingStatus;

import java.util.List;

import javax.inject.Inject;

public class CompanionMessageSender implements SendMessageMgr.Sender {
    CompanionSendUtil mCompanionSendUtil;
    Context mContext;

    @Inject
    CompanionMessageSender(Context context,
                           CompanionSendUtil companionSendUtil) {
        mContext = context;
        mCompanionSendUtil = companionSendUtil;
    }

    @Override
    public boolean sendMsg(int requestId, List<String> tos, String msg) {
        Logger.HIT();

        Intent intent = new Intent(mContext, CompanionSendMsgService.class);
        intent.putExtra("msgid", "sos-requestsendmessage-req");
        // The device id is read from CompanionSendUtil on each call, not cached in this object.
        intent.putExtra("data", new SendTextMessage(requestId,
                mCompanionSendUtil.getDeviceId(), tos, msg));

        // The actual send result is reported asynchronously by the service.
        CompanionSendMsgService.enqueueWork(mContext, intent);
        return true;
    }

    @Override
    public void setSendMessageMgr(SendMessageMgr sendMessageMgr) {

    }

    public static class RequestListener implements CompanionRecvRequestSendMessage.Listener {
        private SendMessageMgr mSendMgr;
        @Inject
        public RequestListener(SendMessageMgr sendMgr) {
            mSendMgr = sendMgr;
        }

        @Override
        public void onReceived(int requestId, String res, List<String> destinations) {
            Logger.HIT();
            boolean isSuccess = false;

            if (res.equals("success")) {
                isSuccess = true;
            }
            mSendMgr.updateRequestStatus(requestId, isSuccess, destinations);
        }
    }

    public static class MsgStatusUpdateListener implements CompanionRecvResultSentMessage.Listener {
        private SendMessageMgr mSendMgr;
        @Inject
        public MsgStatusUpdateListener(SendMessageMgr sendMgr) {
            mSendMgr = sendMgr;
        }

        @Override
        public void onReceived(int requestId, String destination, String res) {
            Logger.HIT();

            SendingStatus status;

            if (res.equals("success")) {
                status = SendingStatus.SENT;
            } else {
                status = SendingStatus.FAILURE;
            }

            mSendMgr.updateMsgStatus(OutgoingType.PHONE, destination, status);
        }
    }

}
