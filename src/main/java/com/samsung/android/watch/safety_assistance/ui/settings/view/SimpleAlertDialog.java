/*
 * Shows the could-not-connect-to-phone alert that the presenter uses when no phone is connected: a
 * cancelable dialog with one neutral OK button, which only logs and lets the dialog close.
 */
package com.samsung.android.watch.safety_assistance.ui.settings.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.ui.R;

public class SimpleAlertDialog {
    public SimpleAlertDialog() {
    }

    /**
     * Each call builds and shows a new dialog. The context must be able to show a dialog, and only
     * the strings are read from the application context.
     */
    public void show(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage(context.getApplicationContext().getString(R.string.could_not_connect_phnone));
        builder.setNeutralButton(context.getApplicationContext().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Logger.HIT();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
