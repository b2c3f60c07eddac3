/*
 * Backs the settings screen's two switches, send SOS and fall detection, by mapping each
 * DataConstant.SettingIndex to a preference key that it reads and writes through DataManager. It
 * also sends requests to SafetyAssistanceService as started-service intents on its companion
 * action. The presenter uses getSettingData and setSettingsData for local state, and the request
 * methods when a change must reach the phone; the check-your-phone requests also show
 * CheckYourPhoneDialog. Content observers on both keys report back through one NotifyView, so
 * registerContentObserver and unregisterContentObserver go in pairs. Indexes without a case read
 * as false, are not written, and make the request methods log an error and send nothing.
 */
package com.samsung.android.watch.safety_assistance.ui.settings.model;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataConstant;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.common.data.NotifyView;
import com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService;
import com.samsung.android.watch.safety_assistance.ui.settings.presenter.SettingPresenter;
import com.samsung.android.watch.safety_assistance.ui.settings.view.CheckYourPhoneDialog;

public class SettingModel implements SettingPresenter.Model {
    /**
     * Context from the constructor, used for every preference access, service start and dialog in
     * this class.
     */
    private Context mContext = null;

    public SettingModel(Context context) {
        mContext = context;
    }

    @Override
    public boolean getSettingData(DataConstant.SettingIndex index) {
        // Stays false for any index without a case, and the false default passed to DataManager
        // makes an unset switch read as off.
        boolean isChecked = false;

        switch (index) {
            case SEND_SOS:
                isChecked = DataManager.getPrefData(mContext, "send_sos", false);
                break;
            case FALL_DETECTION:
                isChecked = DataManager.getPrefData(mContext, "fall_detection", false);
                break;
        }

        return isChecked;
    }

    @Override
    public void setSettingsData(DataConstant.SettingIndex index, boolean isChecked) {
        // Indexes without a case fall through the switch, so nothing is stored.
        switch (index) {
            case SEND_SOS:
                DataManager.setPrefData(mContext, "send_sos", isChecked);
                break;
            case FALL_DETECTION:
                DataManager.setPrefData(mContext, "fall_detection", isChecked);
                break;
        }
    }

    @Override
    public void registerContentObserver(NotifyView notifyView) {
        // Both keys report to the same NotifyView; the presenter's callback receives a
        // SettingIndex to tell which setting changed.
        DataManager.registerContentObserver(mContext, "send_sos", notifyView);
        DataManager.registerContentObserver(mContext, "fall_detection", notifyView);
    }

    @Override
    public void unregisterContentObserver() {
        DataManager.unregisterContentObserver(mContext, "send_sos");
        DataManager.unregisterContentObserver(mContext, "fall_detection");
    }

    @Override
    public boolean isUserAgreementDone() {
        // A general agreement flag, kept apart from the per-setting flags below; an unset value
        // reads as not agreed.
        return DataManager.getPrefData(mContext, "agreement", false);
    }

    @Override
    public boolean isUserAgreementDone(DataConstant.SettingIndex index) {
        boolean isUserAgreementDone = false;

        switch (index) {
            case SEND_SOS:
                isUserAgreementDone = DataManager.getPrefData(mContext, "agreement_sendsos", false);
                break;
            case FALL_DETECTION:
                isUserAgreementDone = DataManager.getPrefData(mContext, "agreement_falldetection", false);
                break;
        }

        return isUserAgreementDone;
    }

    @Override
    public void requestSettingDataSync(DataConstant.SettingIndex index, boolean isChecked) {
        // The intent targets SafetyAssistanceService by class; the msgid extra selects the request
        // and isChecked carries the new state. For example, turning fall detection off sends
        // sos-falldetection-req with isChecked false.
        Intent serviceIntent = new Intent(mContext, SafetyAssistanceService.class);
        switch (index) {
            case SEND_SOS:
                serviceIntent.setAction("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.action.COMPANION");
                serviceIntent.putExtra("msgid", "sos-sendsos-req");
                serviceIntent.putExtra("isChecked", isChecked);
                break;
            case FALL_DETECTION:
                serviceIntent.setAction("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.action.COMPANION");
                serviceIntent.putExtra("msgid", "sos-falldetection-req");
                serviceIntent.putExtra("isChecked", isChecked);
                break;
            // An unknown index logs and returns before startService, so no intent without a msgid
            // is sent.
            default:
                Logger.e("invalid index: " + index);
                return;
        }
        mContext.startService(serviceIntent);
    }

    @Override
    public void requestCheckYourPhoneSync() {
        Intent serviceIntent = new Intent(mContext, SafetyAssistanceService.class);
        serviceIntent.setAction("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.action.COMPANION");
        serviceIntent.putExtra("msgid", "sos-initializesos-req");
        mContext.startService(serviceIntent);

        // The dialog is shown right after the request is handed off, without waiting for a reply,
        // and closes itself after its timeout.
        CheckYourPhoneDialog checkYourPhoneDialog = new CheckYourPhoneDialog(mContext);
        checkYourPhoneDialog.show();
    }

    @Override
    public void requestCheckYourPhoneSync(DataConstant.SettingIndex index) {
        Intent serviceIntent = new Intent(mContext, SafetyAssistanceService.class);
        serviceIntent.setAction("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.action.COMPANION");
        // Same action as above, but the msgid names the setting to initialize. The presenter uses
        // this path only when a switch is turned on, so no isChecked extra is added.
        switch (index) {
            case SEND_SOS:
                serviceIntent.putExtra("msgid", "sos-initializesendsos-req");
                break;
            case FALL_DETECTION:
                serviceIntent.putExtra("msgid", "sos-initializefalldetection-req");
                break;
            // As in requestSettingDataSync, an unknown index logs and returns, and neither the
            // request nor the dialog happens.
            default:
                Logger.e("invalid index: " + index);
                return;
        }
        mContext.startService(serviceIntent);

        CheckYourPhoneDialog checkYourPhoneDialog = new CheckYourPhoneDialog(mContext);
        checkYourPhoneDialog.show();
    }

    @Override
    public boolean hasEmergencyContacts() {
        // True when the collection returned by DataManager holds at least one entry; an empty one
        // gives false.
        return (DataManager.getPrefData(mContext).size() > 0) ? true : false;
    }
}
