package com.samsung.android.watch.safety_assistance.ui.alertDialog.view;

/**
 * touchId is the id given by setButtonId: BUTTON_ALERT confirms, BUTTON_CANCEL cancels.
 */
public interface ButtonActionListener {
    void onActionCancel(int touchId);
    void onActionFinish(int touchId);
}
