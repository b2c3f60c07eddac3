package com.samsung.android.watch.safety_assistance.service.util.alarm;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.watch.safety_assistance.common.Logger;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Keeps the next request code and each tag's code in private SharedPreferences, so codes survive
 * process restarts. Tags share keys with REQUEST_CODE and must not equal it.
 */
public class AlarmStorageImpl implements AlarmStorage{
    private static final String STORAGE_KEY = "service_alarm_storage";
    private static final String REQUEST_CODE = "##requestCode##";

    private Context mContext;
    private SharedPreferences mStorage;
    private int mRequestCode;

    @Inject
    public AlarmStorageImpl(
            @ApplicationContext Context context
    ) {
        mContext = context;
        mStorage = mContext.getSharedPreferences(STORAGE_KEY, Context.MODE_PRIVATE);
        mRequestCode = mStorage.getInt(REQUEST_CODE, 0);
    }

    /*
     * Generate new code for alarm request code
     * Code will be increased by one continuously
     */
    @Override
    public int addRequest(String tag) {
        int requestCode = mRequestCode;
        // Wraps before overflow, so codes run from 0 to Integer.MAX_VALUE - 1. For example, after
        // 2147483646 comes 0, so INVALID_ID is never produced.
        mRequestCode = (mRequestCode+1) % Integer.MAX_VALUE;
        // apply writes to disk later but updates memory at once, so getId sees the tag
        // immediately.
        mStorage.edit()
                .putInt(REQUEST_CODE, mRequestCode)
                .putInt(tag, requestCode)
                .apply();
        return requestCode;
    }


    @Override
    public void remove(String tag) {
        mStorage.edit()
                .remove(tag)
                .apply();
    }

    /**
     *
     * Check the alarm tag is available
     * @param tag : Tag for alarm request
     * @return : true, if the tag available or false.
     */
    @Override
    public boolean isAvailable(String tag) {
        int code = getId(tag);
        // Code 0 is valid, so only INVALID_ID means absent.
        if (code == AlarmStorage.INVALID_ID) {
            Logger.i(tag+" has been cancelled.");
            return false;
        }
        return true;
    }

    /**
     * @param tag : Tag for alarm request
     * @return : code for alarm request
     */
    @Override
    public int getId(String tag) {
        return mStorage.getInt(tag, INVALID_ID);
    }
}
