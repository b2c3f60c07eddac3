/*
 * Receives the broadcast raised when a sent SMS completes and hands its result code and intent to
 * the injected SentIntentReceiver.
 */
package com.samsung.android.watch.safety_assistance.service.standalone;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

public class StandaloneMessageBroadcastReceiver extends Hilt_StandaloneMessageBroadcastReceiver {
    @Inject
    StandaloneMessageSendManager.SentIntentReceiver mReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run first, because the Hilt base class injects mReceiver here.
        super.onReceive(context, intent);
        mReceiver.receive(getResultCode(), intent);
    }
}
