/*
 * Sends a battery-level message each time a lower threshold is newly reached. process reads the
 * current charge and does nothing unless it is at or below the fifteen-percent threshold.
 * getSelectedPercentage then compares the charge with the threshold last recorded in preferences.
 * When a threshold qualifies, the message goes out through the lazily created SendMessageMgr. That
 * threshold is then stored under "battery_message_sent_state", so it is not chosen again.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataConstant;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.service.R;
import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.Lazy;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * 배터리 잔량이 적을 시 배터리 메시지 전송
 */
public class RegisterBatteryAlertJob extends Job {

    /**
     * Sentinel meaning no threshold qualifies; process skips sending when it sees it.
     */
    private static final int EMPTY_PERCENT = -1;
    private Context mContext;
    /**
     * Lazy, so SendMessageMgr is only obtained once a message is actually due.
     */
    private Lazy<SendMessageMgr> mSendManager;

    @Inject
    RegisterBatteryAlertJob(Context context, Lazy<SendMessageMgr> sendManager) {
        super(context);
        this.mContext = context;
        this.mSendManager = sendManager;
    }

    @Override
    public void process(JobData data) {
        Logger.HIT();

        if (isLowBattery()) {
            // The level is read a second time here after isLowBattery read it once; the two reads
            // can differ if the charge changes in between.
            int batteryPercentage = getBatteryPercentage();
            int selectedPercentage = getSelectedPercentage(batteryPercentage);
            if (selectedPercentage != EMPTY_PERCENT) {
                // The body shows the actual rounded level, while the value stored below is the
                // threshold that was selected, not that level.
                String body = String.format(mContext.getString(R.string.msg_battery), batteryPercentage);
                mSendManager.get().sendMsg(body);
                // Written after sendMsg is called, so the next run only considers thresholds below
                // this one.
                DataManager.setPrefData(mContext, "battery_message_sent_state", selectedPercentage);
            }
        }

    }

    /**
     * Returns the smallest BatterySentState value that is below the stored state and at or above
     * batteryPercentage, or EMPTY_PERCENT if none qualifies. For example, with thresholds 5 and 15
     * and a stored state above both: a level of 12 picks 15, a later 12 picks nothing, and a later
     * 4 picks 5.
     */
    protected int getSelectedPercentage(int batteryPercentage) {
        // When nothing is stored, the NONE state's value is used as the previous state.
        int batteryState = DataManager.getPrefData(mContext, "battery_message_sent_state", DataConstant.BatterySentState.NONE.value());

        return Arrays.stream(DataConstant.BatterySentState.values())
                .filter(e -> e.value() < batteryState)
                .filter(e -> batteryPercentage <= e.value())
                .map(e -> e.value())
                .min((o1, o2) -> Integer.compare(o1, o2))
                .orElse(EMPTY_PERCENT);
    }

    protected int getBatteryPercentage() {
        Logger.HIT();
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // With a null receiver, registerReceiver registers nothing and returns the sticky
        // ACTION_BATTERY_CHANGED intent holding the last battery state.
        Intent batteryStatus = mContext.registerReceiver(null, ifilter);

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Level is scaled to 0..100 and rounded, e.g. level 37 with scale 50 gives 74.0, returned
        // as 74; a missing level extra counts as 0.
        float batteryPct = (float) (level * 100.0 / scale);
        Logger.i("battery percentage : " + Math.round(batteryPct));

        return Math.round(batteryPct);
    }

    protected boolean isLowBattery() {
        Logger.HIT();
        // Only levels up to the FIFTEEN_PERCENTAGE value count as low, so process does nothing
        // above it.
        return getBatteryPercentage() <= DataConstant.BatterySentState.FIFTEEN_PERCENTAGE.value();
    }
}
