/*
 * Reacts to LocationData by updating the fall-detection call: it sends CallSvc an UPDATE_TTS
 * intent with mode FALL_DETECTION. The message text is chosen from the stored
 * "fall_detection_is_confirm" flag. Any other JobData is ignored, and the location values
 * themselves are never read.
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

public class MakeFDCallStartFDCallJob extends Job {
    private Context mContext;

    @Inject
    MakeFDCallStartFDCallJob(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void process(JobData data) {
        Logger.HIT();
        if (data instanceof LocationData) {
            process((LocationData) data);
        }
    }

    private void process(LocationData data) {
        Logger.HIT();
        // The text is read from preferences at send time, so a flag changed since the call began
        // changes the text sent in this update.
        startCall(getDefalutText());
    }

    private void startCall(String text) {
        Intent serviceIntent = new Intent(mContext, CallSvc.class);
        // Unlike MakeCallJob, the action is UPDATE_TTS and the mode is fixed to FALL_DETECTION
        // rather than taken from a trigger.
        serviceIntent.setAction("com.samsung.android.watch.safety_assistance.action.UPDATE_TTS")
                .putExtra("JobMode", TriggerType.FALL_DETECTION)
                .putExtra("makeCallText", text);
        mContext.startService(serviceIntent);
    }

    private String getDefalutText() {
        // true selects sound_message; false or an unset flag selects
        // sound_message_is_not_responding.
        return DataManager.getPrefData(mContext,
                "fall_detection_is_confirm",
                false)
                ? mContext.getString(R.string.sound_message)
                : mContext.getString(R.string.sound_message_is_not_responding);
    }
}
