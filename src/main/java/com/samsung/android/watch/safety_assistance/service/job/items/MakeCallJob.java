/*
 * Turns a trigger job into a start request for the call service. process accepts only
 * JobTriggerData and picks a text extra by trigger type. startService then sends that text to
 * CallSvc with the START_TTS action. Other data types and other trigger types start nothing.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.common.define.TriggerType;
import com.samsung.android.watch.safety_assistance.service.R;
import com.samsung.android.watch.safety_assistance.service.call.CallSvc;
import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;

import javax.inject.Inject;

public class MakeCallJob extends Job {
    private Context mContext;

    @Inject
    MakeCallJob(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void process(JobData data) {
        Logger.HIT();
        // Any other JobData subclass, or null, fails the instanceof check and is ignored without
        // logging.
        if (data instanceof JobTriggerData) {
            process((JobTriggerData) data);
        }
    }

    private void process(JobTriggerData data) {
        Logger.HIT();
        TriggerType triggerType = data.getTriggerType();
        // Only the two listed triggers start the service; a null trigger type would throw
        // NullPointerException at the switch.
        switch (triggerType) {
            case FALL_DETECTION: {
                // The stored "fall_detection_is_confirm" flag chooses the message: true gives
                // sound_message, false or unset gives sound_message_is_not_responding.
                // MakeFDCallStartFDCallJob makes the same choice.
                String text = DataManager.getPrefData(mContext,
                        "fall_detection_is_confirm",
                        false)
                        ? mContext.getString(R.string.sound_message)
                        : mContext.getString(R.string.sound_message_is_not_responding);
                startService(triggerType, text);
                break;
            }
            case SOS_MESSAGE:
                // SOS passes null text, so the intent carries a null makeCallText extra.
                startService(triggerType, null);
                break;
        }
    }

    private void startService(TriggerType triggerType, String extra) {
        // The trigger type goes in as the JobMode extra and the text, which may be null, as
        // makeCallText.
        Intent serviceIntent = new Intent(mContext, CallSvc.class);
        serviceIntent.setAction("com.samsung.android.watch.safety_assistance.action.START_TTS")
                .putExtra("JobMode", triggerType)
                .putExtra("makeCallText", extra);
        mContext.startService(serviceIntent);
    }
}
