/*
 * Turns location and the modem on for a request, keeping enough to undo only what it changed. For
 * location, a prefs flag is written before each setting is switched on. restoreLocation clears
 * each flag before switching that setting off, so a second restore does nothing. The modem goes
 * through ModemUtil: turnOnModem can back up its settings first and then tells the one registered
 * listener, and restoreModem hands the restore back to ModemUtil.
 */
package com.samsung.android.watch.safety_assistance.service.util;

import android.content.Context;
import android.location.LocationManager;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.common.data.DataConstant;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.common.system.ModemUtil;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The restore_location prefs record what turnOnLocation changed, so the restore survives a
 * reboot. The modem state changes only through turnOnModem here, so the listener is told there.
 */
public class ConnectionManagerImpl implements ConnectionManager {
    private Context mContext;
    private SafetyAssistanceUtil mSafetyAssistanceUtil;
    private ModemUtil mModemUtil;
    private WatchStateListener mListener;

    @Inject
    public ConnectionManagerImpl(@ApplicationContext Context context, SafetyAssistanceUtil safetyAssistanceUtil, ModemUtil modemUtil) {
        mContext = context;
        mSafetyAssistanceUtil = safetyAssistanceUtil;
        mModemUtil = modemUtil;
    }

    @Override
    public void turnOnLocation() {
        if (mSafetyAssistanceUtil.isLocationOff()) {
            // The flag is set only when location was off, so restoreLocation never turns off a
            // location the user already had on.
            DataManager.setPrefData(mContext, DataConstant.PREF_RESTORE_LOCATION, true);
            mSafetyAssistanceUtil.setLocation(true);
        }
        // Checked apart from location itself. For example, with location on but the network
        // provider off, only the provider flag is set, and the restore turns off only the
        // provider.
        if (mSafetyAssistanceUtil.isLocationProviderOff(LocationManager.NETWORK_PROVIDER)) {
            DataManager.setPrefData(mContext, DataConstant.PREF_RESTORE_LOCATION_NETWORK_PROVIDER, true);
            mSafetyAssistanceUtil.setLocationProvider(LocationManager.NETWORK_PROVIDER, true);
        }
    }

    @Override
    public void restoreLocation() {
        // Undoes turnOnLocation in reverse order, provider first. Each flag is cleared before its
        // setting changes, so calling restore again leaves everything as it is.
        if (DataManager.getPrefData(mContext, DataConstant.PREF_RESTORE_LOCATION_NETWORK_PROVIDER, false)) {
            DataManager.setPrefData(mContext, DataConstant.PREF_RESTORE_LOCATION_NETWORK_PROVIDER, false);
            mSafetyAssistanceUtil.setLocationProvider(LocationManager.NETWORK_PROVIDER, false);
        }
        if (DataManager.getPrefData(mContext, DataConstant.PREF_RESTORE_LOCATION, false)) {
            DataManager.setPrefData(mContext, DataConstant.PREF_RESTORE_LOCATION, false);
            mSafetyAssistanceUtil.setLocation(false);
        }
    }

    @Override
    public void turnOnModem(boolean backup) {
        // An already-on modem is left alone. Nothing is backed up and the listener is not told;
        // registerWatchStateListener reports an on modem by itself.
        if (!mModemUtil.isModemOff()) {
            return;
        }
        // The backup is taken before the modem is switched on, so it holds the settings from while
        // the modem was off.
        if (backup) {
            mModemUtil.backupModem();
        }
        mModemUtil.turnOnModem();
        Logger.i("modem is turned on");
        if (mListener != null) {
            // Passes the state read after turnOnModem, so a modem that did not come on is reported
            // as false.
            mListener.onChanged(!mModemUtil.isModemOff());
        }
    }

    @Override
    public void restoreModem() {
        mModemUtil.restoreModem();
    }

    @Override
    public void registerWatchStateListener(WatchStateListener listener) {
        // Only one listener is kept, and a new one replaces the old. It is told at once when the
        // modem is already on, since turnOnModem returns early then and would never call it.
        mListener = listener;
        if (!mModemUtil.isModemOff()) {
            listener.onChanged(true);
        }
    }

    @Override
    public void unregisterWatchStateListener() {
        // After this, turnOnModem still switches the modem on but tells no one.
        mListener = null;
    }
}
