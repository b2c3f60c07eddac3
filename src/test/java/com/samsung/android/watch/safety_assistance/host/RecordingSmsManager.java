/*
 * Splits texts into 160-character pieces, and appends the parameters of each sent text to SENT
 * after the Robolectric shadow has stored them as the last one.
 */
package com.samsung.android.watch.safety_assistance.host;

import android.app.PendingIntent;
import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's SMS service: divides texts, and keeps every text sent, not only the last one.
 */
@Implements(SmsManager.class)
public class RecordingSmsManager extends ShadowSmsManager {
    public static final List<TextSmsParams> SENT = new ArrayList<>();

    /** Parts of at most 160 characters. */
    @Implementation
    protected ArrayList<String> divideMessage(String text) {
        ArrayList<String> parts = new ArrayList<>();
        // A 350-character text gives pieces of 160, 160 and 30; an empty text gives an empty list.
        for (int i = 0; i < text.length(); i += 160) {
            parts.add(text.substring(i, Math.min(text.length(), i + 160)));
        }
        return parts;
    }

    @Override
    @Implementation
    protected void sendTextMessage(String destinationAddress, String scAddress, String text,
            PendingIntent sentIntent, PendingIntent deliveryIntent) {
        super.sendTextMessage(destinationAddress, scAddress, text, sentIntent, deliveryIntent);
        // Reads back what the super call just stored, so these two lines must stay in this order.
        SENT.add(getLastSentTextMessageParams());
    }
}
