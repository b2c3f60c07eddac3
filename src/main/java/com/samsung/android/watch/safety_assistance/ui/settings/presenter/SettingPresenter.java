/*
 * Declares the settings presenter contract together with the Model and View it links. The view
 * passes switch reads and changes to the presenter, the presenter hands storage and phone requests
 * to a Model, and it pushes changed settings back through View.updateView. setSettingModel and
 * setSettingView must be called before the other methods, because the shown implementation uses
 * both without null checks.
 */
package com.samsung.android.watch.safety_assistance.ui.settings.presenter;

import com.samsung.android.watch.safety_assistance.common.data.DataConstant;
import com.samsung.android.watch.safety_assistance.common.data.NotifyView;

public interface SettingPresenter {
    void setSettingModel(Model mModel);
    void setSettingView(View view);
    boolean getSettingData(DataConstant.SettingIndex index);
    void setSettingData(DataConstant.SettingIndex index, boolean isChecked);

    void registerChangedItems();
    void unregisterChangedItems();

    interface Model {
        boolean getSettingData(DataConstant.SettingIndex index);
        void setSettingsData(DataConstant.SettingIndex index, boolean isChecked);
        void registerContentObserver(NotifyView notifyView);
        void unregisterContentObserver();
        boolean isUserAgreementDone();
        boolean isUserAgreementDone(DataConstant.SettingIndex index);
        void requestSettingDataSync(DataConstant.SettingIndex index, boolean isChecked);
        void requestCheckYourPhoneSync();
        void requestCheckYourPhoneSync(DataConstant.SettingIndex index);
        boolean hasEmergencyContacts();
    }

    interface View {
        /**
         * Receives the index of a setting whose stored value changed, so the view can reread only
         * that switch.
         */
        void updateView(DataConstant.SettingIndex index);
    }
}
