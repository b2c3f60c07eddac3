/*
 * Builds the broadcast intent for an alarm: fluent setters fill an intent and a separate bundle,
 * and build() attaches that bundle as one extra for the parser to read back.
 */
package com.samsung.android.watch.safety_assistance.service.util.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class AlarmIntentBuilder {
    private Intent mIntent;
    private Bundle mBundle;
    private Context mContext;

    public AlarmIntentBuilder(Context context) {
        mIntent = new Intent();
        mBundle = new Bundle();
        mContext = context;
    }

    public AlarmIntentBuilder setAction(String action) {
        mIntent.setAction(action);
        return this;
    }

    public AlarmIntentBuilder setInterval(int interval) {
        mBundle.putInt(AlarmConstant.Bundle.INTERVAL, interval);
        return this;
    }

    public AlarmIntentBuilder setExpiredTime(long expiredTime) {
        mBundle.putLong(AlarmConstant.Bundle.EXPIRED, expiredTime);
        return this;
    }

    /**
     * The component is set from the context's own package plus the given class name, so the
     * broadcast is addressed explicitly to that receiver class.
     */
    public AlarmIntentBuilder setClassName(String className) {
        mIntent.setClassName(mContext.getPackageName(), className);
        return this;
    }

    public AlarmIntentBuilder setListener(Alarm.Listener listener) {
        mBundle.putParcelable(AlarmConstant.Bundle.LISTENER, listener);
        return this;
    }

    public AlarmIntentBuilder setTag(String tag) {
        mBundle.putString(AlarmConstant.Bundle.TAG, tag);
        return this;
    }

    /**
     * An empty bundle is not attached, so the intent then has no bundle extra and the parser falls
     * back to its defaults.
     */
    Intent build() {
        if (mBundle.size() > 0) {
            mIntent.putExtra(AlarmConstant.RECEIVER_INTENT_DATA_BUNDLE, mBundle);
        }
        return mIntent;
    }
}
