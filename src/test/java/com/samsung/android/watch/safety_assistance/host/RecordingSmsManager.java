package com.samsung.android.watch.safety_assistance.host;

import android.app.PendingIntent;
import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's SMS service: keeps every text sent, not only the last one.
 */
@Implements(SmsManager.class)
public class RecordingSmsManager extends ShadowSmsManager {
    public static final List<TextSmsParams> SENT = new ArrayList<>();

    @Override
    @Implementation
    protected void sendTextMessage(String destinationAddress, String scAddress, String text,
            PendingIntent sentIntent, PendingIntent deliveryIntent) {
        super.sendTextMessage(destinationAddress, scAddress, text, sentIntent, deliveryIntent);
        SENT.add(getLastSentTextMessageParams());
    }
}
