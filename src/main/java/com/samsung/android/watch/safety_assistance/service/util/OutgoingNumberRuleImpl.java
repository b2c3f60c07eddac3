/*
 * Picks the route for a request's messages and holds the two checks it shares with
 * CallOutgoingNumberRuleImpl. getOutgoingType asks getConnectedNode, which turns
 * NodeConnectionManager's callback into a blocking answer, and chooses PHONE for any connected
 * state. Otherwise canSendByModem decides between WATCH and null. Because the answer comes from a
 * main-thread callback, callers must be on another thread.
 */
package com.samsung.android.watch.safety_assistance.service.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.OneNumberUtil;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.common.nodeconnection.NodeConnectionManager;
import com.samsung.android.watch.safety_assistance.common.nodeconnection.NodeConnectionType;
import com.samsung.android.watch.safety_assistance.service.send.OutgoingType;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

public class OutgoingNumberRuleImpl implements OutgoingNumberRule {
    /** The node answer comes from the main thread; past this the phone counts as not connected. */
    private static final long NODE_TIMEOUT_SEC = 10;

    private Context mContext;
    private SafetyAssistanceUtil mSafetyAssistanceUtil;
    private NodeConnectionManager mNodeConnectionManager;
    private OneNumberUtil mOneNumberUtil;
    private ConnectionManager mConnectionManager;

    @Inject
    public OutgoingNumberRuleImpl(@ApplicationContext Context context, SafetyAssistanceUtil safetyAssistanceUtil,
            NodeConnectionManager nodeConnectionManager, OneNumberUtil oneNumberUtil, ConnectionManager connectionManager) {
        mContext = context;
        mSafetyAssistanceUtil = safetyAssistanceUtil;
        mNodeConnectionManager = nodeConnectionManager;
        mOneNumberUtil = oneNumberUtil;
        mConnectionManager = connectionManager;
    }

    @Override
    public OutgoingType getOutgoingType() {
        NodeConnectionType connection = getConnectedNode(mNodeConnectionManager);
        Logger.i("connection : " + connection);
        // Any type but NOT_CONNECTED means PHONE, including a connection that is not Bluetooth;
        // the call rule accepts only BT_CONNECTED. A query that timed out reads as NOT_CONNECTED
        // and goes on to the modem check.
        if (connection != NodeConnectionType.NOT_CONNECTED) {
            return OutgoingType.PHONE;
        }
        if (canSendByModem(mContext, mSafetyAssistanceUtil)) {
            // Only logged; the one-number answer does not change the route.
            Logger.i("one number : " + mOneNumberUtil.isOneNumberSupported());
            return OutgoingType.WATCH;
        }
        Logger.e("no outgoing route");
        return null;
    }

    /**
     * Waits for the answer of NodeConnectionManager, which comes through a callback on the main
     * thread.
     */
    static NodeConnectionType getConnectedNode(NodeConnectionManager nodeConnectionManager) {
        // A count of one, so the first callback releases the wait.
        CountDownLatch latch = new CountDownLatch(1);
        // Starts as NOT_CONNECTED, so a timeout or an interrupt returns not connected.
        AtomicReference<NodeConnectionType> result = new AtomicReference<>(NodeConnectionType.NOT_CONNECTED);
        // The callback comes on the main thread. If this method were called there, the callback
        // could not run until the wait ended, so every call would time out after 10 seconds.
        nodeConnectionManager.getConnectedNode(type -> {
            result.set(type);
            latch.countDown();
        });
        try {
            // await returns false after NODE_TIMEOUT_SEC with no answer, and the default result is
            // kept. A callback that arrives later still sets the reference, but nothing reads it
            // any more.
            if (!latch.await(NODE_TIMEOUT_SEC, TimeUnit.SECONDS)) {
                Logger.e("no answer about the connected node");
            }
        } catch (InterruptedException e) {
            // On interrupt it only logs and returns whatever the callback has set so far, which is
            // NOT_CONNECTED if none came.
            Logger.e(e.getMessage());
        }
        return result.get();
    }

    /**
     * The watch sends by itself only with a modem (not a Bluetooth-only model) and a ready SIM.
     */
    static boolean canSendByModem(Context context, SafetyAssistanceUtil safetyAssistanceUtil) {
        // Bluetooth-only models never send by modem, and telephony is not asked.
        if (safetyAssistanceUtil.isBluetoothDevice()) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager or any SIM state other than READY, such as absent or locked,
        // gives false.
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
