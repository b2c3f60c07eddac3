/*
 * Picks the route for the emergency call. It sends the call through the paired phone only over a
 * Bluetooth connection; otherwise it uses the watch's modem when there is one with a ready SIM,
 * and otherwise returns null. It blocks in OutgoingNumberRuleImpl.getConnectedNode for up to that
 * class's timeout. It shares canSendByModem with the message rule, so both judge the modem the
 * same way.
 */
package com.samsung.android.watch.safety_assistance.service.util;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.common.nodeconnection.NodeConnectionManager;
import com.samsung.android.watch.safety_assistance.common.nodeconnection.NodeConnectionType;
import com.samsung.android.watch.safety_assistance.service.send.OutgoingType;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The phone's HFP needs Bluetooth, so a phone reached only through the cloud can't place the
 * call; the watch's modem places it then.
 */
public class CallOutgoingNumberRuleImpl implements CallOutgoingNumberRule {
    private Context mContext;
    private SafetyAssistanceUtil mSafetyAssistanceUtil;
    private NodeConnectionManager mNodeConnectionManager;

    @Inject
    public CallOutgoingNumberRuleImpl(@ApplicationContext Context context, SafetyAssistanceUtil safetyAssistanceUtil,
            NodeConnectionManager nodeConnectionManager) {
        mContext = context;
        mSafetyAssistanceUtil = safetyAssistanceUtil;
        mNodeConnectionManager = nodeConnectionManager;
    }

    @Override
    public OutgoingType getOutgoingType() {
        NodeConnectionType connection = OutgoingNumberRuleImpl.getConnectedNode(mNodeConnectionManager);
        Logger.i("connection : " + connection);
        // Only BT_CONNECTED selects the phone. Any other connected type falls through to the modem
        // check, as does a timed-out query, which reads as NOT_CONNECTED. The message rule, by
        // contrast, takes any connected type.
        if (connection == NodeConnectionType.BT_CONNECTED) {
            return OutgoingType.PHONE;
        }
        if (OutgoingNumberRuleImpl.canSendByModem(mContext, mSafetyAssistanceUtil)) {
            return OutgoingType.WATCH;
        }
        // Null means no route for the call, so the caller has to handle it rather than place one.
        Logger.e("no call route");
        return null;
    }
}
