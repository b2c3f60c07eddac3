/*
 * Decides what happens when the user flips a settings switch. In LDU mode the value is stored
 * locally; otherwise a connected phone is required. The connection is queried once in the
 * constructor and cached in mNodeConnected, and without a connection either direction only shows
 * SimpleAlertDialog. Turning a switch on asks the phone to initialize that setting and shows the
 * check-your-phone popup without storing the value. Turning it off stores the value and then sends
 * the sync request, and changes to stored values come back through the model's observer to the
 * view.
 */
package com.samsung.android.watch.safety_assistance.ui.settings.presenter;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtilImpl;
import com.samsung.android.watch.safety_assistance.common.data.DataConstant;
import com.samsung.android.watch.safety_assistance.common.nodeconnection.NodeConnectionManager;
import com.samsung.android.watch.safety_assistance.common.nodeconnection.NodeConnectionManagerImpl;
import com.samsung.android.watch.safety_assistance.common.nodeconnection.NodeConnectionType;
import com.samsung.android.watch.safety_assistance.ui.settings.view.SimpleAlertDialog;

public class SettingPresenterImpl implements SettingPresenter {
    private Model mModel;
    private View mView;
    private Context mContext;

    private NodeConnectionManager mNodeConnectionManager;
    /**
     * Written only by the connection callback in the constructor and never refreshed. Until that
     * callback runs it keeps its default false, so a change made before then shows the
     * could-not-connect dialog.
     */
    private boolean mNodeConnected;

    SafetyAssistanceUtil mSafetyAssistanceUtil;

    public SettingPresenterImpl(Context context) {
        mContext = context;
        new NodeConnectionManagerImpl(mContext).getConnectedNode(nodeType -> {
            if (nodeType != NodeConnectionType.NOT_CONNECTED) {
                mNodeConnected = true;
            } else {
                mNodeConnected = false;
            }
        });

        // Used only for the LDU check in setSettingData.
        mSafetyAssistanceUtil = new SafetyAssistanceUtilImpl(mContext, null);
    }

    @Override
    public void setSettingModel(Model model) {
        mModel = model;
    }

    @Override
    public void setSettingView(View view) {
        mView = view;
    }

    @Override
    public boolean getSettingData(DataConstant.SettingIndex index) {
        return mModel.getSettingData(index);
    }

    @Override
    public void setSettingData(DataConstant.SettingIndex index, boolean isChecked) {
        // LDU mode skips both the connection check and the phone request: the value goes straight
        // to preferences.
        if (mSafetyAssistanceUtil.isLDUActivated() == true) {
            Logger.w("it is LDU enabled");
            mModel.setSettingsData(index, isChecked);
            return;
        }

        if (isChecked == true) {
            if (mNodeConnected) {
                // The on state is not written here, so the stored value, and with it the switch,
                // stays off until that value changes and the observer reports it.
                mModel.requestCheckYourPhoneSync(index);
            } else {
                SimpleAlertDialog mDialog = new SimpleAlertDialog();
                mDialog.show(mContext);
            }
        } else {
            if (mNodeConnected) {
                // Turning off is stored locally first and then sent to the phone with the same
                // value.
                mModel.setSettingsData(index, isChecked);
                mModel.requestSettingDataSync(index, isChecked);
            } else {
                SimpleAlertDialog mDialog = new SimpleAlertDialog();
                mDialog.show(mContext);
            }
        }
    }

    @Override
    public void registerChangedItems() {
        // The callback fires for either setting key and redraws only the switch whose index it
        // gets; mView must already be set when it fires.
        mModel.registerContentObserver((settingIndex) -> {
            Logger.d("index(" + settingIndex + ")");
            mView.updateView(settingIndex);
        });
    }

    @Override
    public void unregisterChangedItems() {
        mModel.unregisterContentObserver();
    }
}
