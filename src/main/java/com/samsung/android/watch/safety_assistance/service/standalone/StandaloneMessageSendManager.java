/*
 * Contract for sending one text to several numbers and reporting each message's sent result, by
 * id, through Listener once SentIntentReceiver handles the broadcast.
 */
package com.samsung.android.watch.safety_assistance.service.standalone;

import android.content.Intent;

import java.util.List;

public interface StandaloneMessageSendManager {
    List<Integer> send(int requestId, List<String> addresses, String message);

    interface SentIntentReceiver {
        boolean receive(int resultCode, Intent intent);
    }

    interface Listener {
        void onUpdated(int msgId, int resultCode);
    }
}
