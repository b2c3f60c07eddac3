/*
 * Builds the Data payload for a companion message from an Intent. Each payload is stamped with a
 * new request id from IdGeneratorImpl and with the device's Settings.Secure ANDROID_ID. The Data
 * subclass is then chosen by the "msgid" extra: the send-SOS and fall-detection requests carry an
 * "isChecked" flag, the three initialize requests carry no body, and any other id throws.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.samsung.android.watch.safety_assistance.service.companion.send.data.Data;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.EmptyData;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.FallDetectionData;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.SendSosData;
import com.samsung.android.watch.safety_assistance.service.util.IdGeneratorImpl;

import java.security.InvalidParameterException;

import javax.inject.Inject;

public class CompanionSendUtilImpl implements CompanionSendUtil {

    /**
     * Used only to reach the content resolver in getDeviceId; Hilt supplies it through the
     * injected constructor.
     */
    private Context mContext;
    @Inject
    public CompanionSendUtilImpl(Context context) {
        mContext = context;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(mContext.getContentResolver(),
               Settings.Secure.ANDROID_ID);
    }

    /**
     * A new IdGeneratorImpl and a new device id lookup happen on every call, so two calls never
     * share a Data instance.
     */
    public Data generateData(Intent intent) {
        IdGeneratorImpl idGenerator = new IdGeneratorImpl();
        int reqId = idGenerator.generateRequestId();
        String deviceId = getDeviceId();

        String msg = intent.getStringExtra("msgid");
        if (msg.equals("sos-sendsos-req")) {
            // A missing "isChecked" extra reads as false. For example, msgid "sos-sendsos-req"
            // with isChecked true yields SendSosData(reqId, deviceId, true).
            boolean isChecked = intent.getBooleanExtra("isChecked", false);
            return new SendSosData(reqId, deviceId, isChecked);
        } else if (msg.equals("sos-falldetection-req")) {
            boolean isChecked = intent.getBooleanExtra("isChecked", false);
            return new FallDetectionData(reqId, deviceId, isChecked);
        } else if (msg.equals("sos-initializesos-req")) {
            // The three initialize ids all map to EmptyData, so the receiver can tell them apart
            // only by the id sent alongside.
            return new EmptyData(reqId, deviceId);
        } else if (msg.equals("sos-initializesendsos-req")) {
            return new EmptyData(reqId, deviceId);
        } else if (msg.equals("sos-initializefalldetection-req")) {
            return new EmptyData(reqId, deviceId);
        } else {
            // Callers must expect InvalidParameterException, a RuntimeException, for any msgid
            // outside the five listed.
            throw new InvalidParameterException("invalid action");
        }
    }
}
