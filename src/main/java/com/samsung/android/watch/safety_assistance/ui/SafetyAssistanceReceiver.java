/*
 * Handles two broadcasts: the secret code action opens TestModeActivity in a new task, and the
 * quit-emergency action sets the app state to stop-requested and shows a toast. The
 * SafetyAssistanceUtil field is filled from SafetyAssistanceUtil.get on each onReceive, after the
 * null-intent check and before any action is handled, which is the only place the field is read.
 */
package com.samsung.android.watch.safety_assistance.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceCommonConstant;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.ui.testMode.TestModeActivity;

import javax.inject.Inject;

public class SafetyAssistanceReceiver extends BroadcastReceiver {

    @Inject
    SafetyAssistanceUtil mSafetyAssistanceUtil;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            Logger.e("intent is null");
            // Returning here skips injection too, leaving the field unset for this call.
            return;
        }

        // Nothing generates an injector for this receiver, so its field is set here.
        SafetyAssistanceReceiver_MembersInjector.injectMSafetyAssistanceUtil(this, SafetyAssistanceUtil.get(context));

        String action = intent.getAction();
        Logger.d("Action : " + action);

        if (action != null) {
            if (action.equals("com.samsung.android.action.SECRET_CODE")) {
                Logger.d("Receive Secret Code Action");
                Intent i = new Intent(context, TestModeActivity.class);
                // A receiver's context is not an activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK or the platform throws.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else if (action.equals("com.samsung.android.watch.safety_assistance.action.QUIT_EMERGENCY")) {
                // The receiver only records the request in the app state; it stops nothing itself.
                mSafetyAssistanceUtil.setAppState(SafetyAssistanceCommonConstant.APP_STATE_STOP_REQUESTED);
                Toast.makeText(context, "Quit emergency status", Toast.LENGTH_SHORT).show();
            }
        }
    } // end of onReceive method

} //end of SafetyAssistanceReceiver class
