/*
 * Contract between the alert countdown screen and its presenter: the View hands input (rotary
 * turns, keys, button views, a button listener) to the Presenter, and the Presenter pushes the
 * first texts, each countdown text and the end of every countdown back to the View.
 */
package com.samsung.android.watch.safety_assistance.ui.alertDialog.presenter;

import com.samsung.android.watch.safety_assistance.common.define.TriggerType;
import com.samsung.android.watch.safety_assistance.ui.alertDialog.view.ButtonActionListener;
import com.samsung.android.watch.safety_assistance.ui.alertDialog.view.CircleButtonAnimView;

public interface AlertDialogInterface
{

    interface Presenter
    {

        void startAlertDialog(TriggerType triggerType);
        void startTimer(final int interval);
        void onDestroy();
        void onKeyDown(int keyCode);
        void onRotaryEventCallback(float rate);
        void setAlertbuttonAnimView(CircleButtonAnimView alertButtonAnimView);
        void setCancelbuttonAnimView(CircleButtonAnimView cancelButtonAnimView);
        void setButtonActionListener(ButtonActionListener listener);
    }

    interface View
    {
        void updateInitData(String time, String title, String contents);
        void updateCountTimeTimer(String text, boolean speak);
        void endCountTimeTimer();
    }

    /**
     * The presenter sets this from the sign of each rotary value.
     */
    enum RotaryWise {
        CLOCK_WISE,
        COUNTER_CLOCK_WISE,
    }
}
