/*
 * Sends one SMS per address through the platform SmsManager and turns each sent result back into a
 * per-message update. send gives every address a message id, then holds back the actual sending
 * until ConnectionManager calls back after being asked to turn on the modem. Each message carries
 * a PendingIntent aimed at StandaloneMessageBroadcastReceiver with its id as an extra. That
 * receiver forwards the broadcast to the nested SentIntentReceiver, which checks the action and
 * passes the id and result code to the injected Listener.
 */
package com.samsung.android.watch.safety_assistance.service.standalone;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.util.ConnectionManager;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class StandaloneMessageSendManagerImpl implements StandaloneMessageSendManager {

    /**
     * The extra key and the action are shared by createSentIntent and SentIntentReceiver, and
     * receive ignores intents with any other action.
     */
    protected static final String MSG_ID = "msg_id";

    protected static final String SENT_ACTION = "SendSafetyAssistanceMessageSentAction";

    private class SendData {
        private int mMsgId;
        private String mAddress;

        public SendData(String address, int msgId) {
            mAddress = address;
            mMsgId = msgId;
        }

        public String getAddress() {
            return mAddress;
        }

        public int getMsgId() {
            return mMsgId;
        }
    }

    private Context mContext;
    private Lazy<ConnectionManager> mConnectionManager;

    @Inject
    StandaloneMessageSendManagerImpl(Context context, Lazy<ConnectionManager> connectionManager) {
        mContext = context;
        mConnectionManager = connectionManager;
    }

    @Override
    public List<Integer> send(int requestId, List<String> addresses, String message) {
        List<SendData> sendDataList = new ArrayList<>();
        int msgId = 0;
        for (String address : addresses) {
            // An id is requestId * 10 plus the address's position. For requestId 3 and two
            // addresses this gives 30 and 31.
            sendDataList.add(new SendData(address, requestId * 10 + msgId++));
        }
        sendDataList.forEach(d -> Logger.i("id = " + d.getMsgId()));
        sendRequest(b -> sendDataList.forEach(d -> {
            Logger.i("Send SMS Message. id : " + d.getMsgId());
            // The manager is fetched for each message through getSmsManager, which a subclass can
            // override.
            SmsManager smsManager = getSmsManager();
            ArrayList<String> divideMsg = smsManager.divideMessage(message);
            Logger.i("divided message count: " + divideMsg.size());
            // use first message.
            smsManager.sendTextMessage(d.getAddress(), null, divideMsg.get(0),
                    createSentIntent(d.getMsgId()), null);
        }));
        // Returned at once, before any message has gone out, so callers can match later Listener
        // updates against these ids.
        return sendDataList.stream().map(SendData::getMsgId).collect(Collectors.toList());
    }

    protected SmsManager getSmsManager() {
        return SmsManager.getDefault();
    }

    /**
     * The listener is registered before turnOnModem is issued. It unregisters itself after running
     * action once.
     */
    private void sendRequest(Consumer<Boolean> action) {
        mConnectionManager.get().registerWatchStateListener(b -> {
            action.accept(b);
            mConnectionManager.get().unregisterWatchStateListener();
        });
        mConnectionManager.get().turnOnModem(false);
    }

    private PendingIntent createSentIntent(int msgId) {
        Intent intent = new Intent(mContext, StandaloneMessageBroadcastReceiver.class);
        intent.setAction(SENT_ACTION);
        intent.putExtra(MSG_ID, msgId);
        // msgId doubles as the request code. Every message has the same target and action, so
        // distinct request codes keep the messages' PendingIntents apart and let each broadcast
        // carry its own id.
        return PendingIntent.getBroadcast(mContext, msgId, intent, 0);
    }

    public static class SentIntentReceiver implements StandaloneMessageSendManager.SentIntentReceiver {
        private Listener mListener;

        @Inject
        SentIntentReceiver(Listener listener) {
            mListener = listener;
        }

        @Override
        public boolean receive(int resultCode, Intent intent) {
            if (!Objects.equals(intent.getAction(), SENT_ACTION)) {
                return false;
            }
            // Yields -1 when the extra is missing, and that value still goes to the listener.
            int msgId = intent.getIntExtra(MSG_ID, -1);
            Logger.i("msgId : " + msgId + " / resultCode : " + resultCode);
            mListener.onUpdated(msgId, resultCode);
            return true;
        }
    }
}
