/*
 * Shows the send SOS and fall detection switches and connects them to a SettingPresenterImpl and
 * SettingModel built in onCreatePreferences, with the fragment itself as the presenter's view. A
 * tap never changes a switch directly: the change listener passes the requested value to the
 * presenter and returns false. Switches are redrawn only from stored values, on creation, on every
 * resume and when the presenter's observer calls updateView. The observer is registered in
 * onResume and removed in onDestroyView.
 */
package com.samsung.android.watch.safety_assistance.ui.settings.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.SwitchPreference;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataConstant;
import com.samsung.android.watch.safety_assistance.ui.R;
import com.samsung.android.watch.safety_assistance.ui.settings.model.SettingModel;
import com.samsung.android.watch.safety_assistance.ui.settings.presenter.SettingPresenter;
import com.samsung.android.watch.safety_assistance.ui.settings.presenter.SettingPresenterImpl;

public class PreferenceScreenFragment extends SettingsPreferenceFragment implements SettingPresenter.View {
    /**
     * Keys of the two SwitchPreference items in pref_settings_view; they must match that XML, or
     * findPreference returns null.
     */
    private static final String PREF_SEND_SOS = "pref_send_sos_on_off";
    private static final String PREF_FALL_DETECTION = "pref_fall_detection_on_off";

    private Context mContext;

    /**
     * Last values read through the presenter, kept in step with the switches by the update
     * methods.
     */
    private boolean mSendSos;
    private boolean mFallDetection;

    private SwitchPreference mSendSosSwitchPreference;
    private SwitchPreference mFallDetectionSwitchPreference;

    private SettingPresenter mPresenter;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Logger.HIT();
        // The preferences must be inflated before findPreference below can return the switches.
        setPreferencesFromResource(R.xml.pref_settings_view, rootKey);

        mContext = getActivity();

        mSendSosSwitchPreference = (SwitchPreference) findPreference(PREF_SEND_SOS);
        mFallDetectionSwitchPreference = (SwitchPreference) findPreference(PREF_FALL_DETECTION);

        // Presenter and model are linked before updateSwitchStates, which reads through the model.
        mPresenter = new SettingPresenterImpl(mContext);
        SettingModel settingModel = new SettingModel(mContext);
        mPresenter.setSettingModel(settingModel);
        mPresenter.setSettingView(this);

        updateSwitchStates();

        registerListeners();
    }

    private void registerListeners() {
        mSendSosSwitchPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            Logger.i("[Change] send sos state: " + newValue);
            // newValue is the Boolean the switch would take; parsing its text gives the requested
            // state.
            setSendSosPreference(Boolean.valueOf(newValue.toString()));
            // Returning false rejects the change, so the switch keeps its old state until the
            // stored value changes and updateView redraws it.
            return false;
        });

        mFallDetectionSwitchPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            Logger.i("[Change] fall detection state: " + newValue);
            setFallDetectionPreference(Boolean.valueOf(newValue.toString()));
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.HIT();
        // Rereads both stored values so the switches match storage each time the screen comes
        // back.
        updateSwitchStates();
        mPresenter.registerChangedItems();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.HIT();
        // Stops observer callbacks once the view is gone, since updateView touches the switch
        // preferences.
        mPresenter.unregisterChangedItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.HIT();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void updateSwitchStates() {
        Logger.HIT();
        updateSendSosSwitchState();
        updateFallDetectionSwitchState();
    }

    private void updateSendSosSwitchState() {
        mSendSos = mPresenter.getSettingData(DataConstant.SettingIndex.SEND_SOS);
        mSendSosSwitchPreference.setChecked(mSendSos);
    }

    private void updateFallDetectionSwitchState() {
        mFallDetection = mPresenter.getSettingData(DataConstant.SettingIndex.FALL_DETECTION);
        mFallDetectionSwitchPreference.setChecked(mFallDetection);
    }

    private void toggleSendSosSwitchState() {
        // Flips the cached value and requests that state; the switch itself still waits for the
        // stored value.
        mSendSos = !mSendSos;
        setSendSosPreference(mSendSos);
    }

    private void toggleFallDetectionSwitchState() {
        mFallDetection = !mFallDetection;
        setFallDetectionPreference(mFallDetection);
    }

    private void setSendSosPreference(boolean mode) {
        mPresenter.setSettingData(DataConstant.SettingIndex.SEND_SOS, mode);
    }

    private void setFallDetectionPreference(boolean mode) {
        mPresenter.setSettingData(DataConstant.SettingIndex.FALL_DETECTION, mode);
    }

    @Override
    public void updateView(DataConstant.SettingIndex index) {
        // Only the named switch is reread; any other index is ignored.
        if (index == DataConstant.SettingIndex.SEND_SOS) {
            updateSendSosSwitchState();
        } else if (index == DataConstant.SettingIndex.FALL_DETECTION) {
            updateFallDetectionSwitchState();
        }
    }
}
