/*
 * Reads back the fields the builder stored in the intent's bundle extra, returning defaults (null
 * listener, 0 interval and expiry, empty tag) when that bundle is absent.
 */
package com.samsung.android.watch.safety_assistance.service.util.alarm;

import android.content.Intent;
import android.os.Bundle;

class AlarmIntentParser {
    private Intent mIntent;
    private Bundle mBundle;
    public AlarmIntentParser(Intent intent) {
        mIntent = intent;
        mBundle = intent.getBundleExtra(AlarmConstant.RECEIVER_INTENT_DATA_BUNDLE);
    }

    public String getAction() {
        return mIntent.getAction();
    }

    public Alarm.Listener getListener() {
        if (mBundle == null)
            return null;
        return mBundle.getParcelable(AlarmConstant.Bundle.LISTENER);
    }

    public int getInterval() {
        if (mBundle == null)
            return 0;
        return mBundle.getInt(AlarmConstant.Bundle.INTERVAL);
    }

    public long getExpiredTime() {
        if (mBundle == null)
            return 0;
        return mBundle.getLong(AlarmConstant.Bundle.EXPIRED);
    }

    /**
     * If a bundle is present but has no tag key, getString returns null rather than the
     * empty-string default.
     */
    public String getTag() {
        if (mBundle == null)
            return "";
        return mBundle.getString(AlarmConstant.Bundle.TAG);
    }
}
