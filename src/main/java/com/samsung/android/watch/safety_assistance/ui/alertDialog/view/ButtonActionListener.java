package com.samsung.android.watch.safety_assistance.ui.alertDialog.view;

/**
 * touchId is the id given by setButtonId: 10 confirms, 11 cancels.
 */
public interface ButtonActionListener {
    void onActionCancel(int touchId);
    void onActionFinish(int touchId);
}
