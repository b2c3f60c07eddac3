/*
 * A popup that tells the user to check their phone, shown by SettingModel after it sends an
 * initialize request. onCreate fills the layout with a blurred captured background and the message
 * text, then schedules its own dismissal.
 */
package com.samsung.android.watch.safety_assistance.ui.settings.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.watch.safety_assistance.ui.R;
import com.samsung.android.watch.safety_assistance.ui.common.BlurHelper;

public class CheckYourPhoneDialog extends Dialog {

    /**
     * How long the popup stays up: 2000 ms, after which the posted runnable dismisses it.
     */
    private static final int POPUP_TIMEOUT_MS = 2000;

    private Context mContext;

    public CheckYourPhoneDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.check_your_phone);

        ImageView imageView = findViewById(R.id.blur_bg);
        BlurHelper.setCapturedBlurBg(mContext, imageView);

        TextView textView = findViewById(R.id.textCheckYourPhone);
        textView.setText(R.string.check_your_phone);

        // A Handler built with no arguments uses the looper of the thread running onCreate, so
        // dismiss runs on that same UI thread after POPUP_TIMEOUT_MS.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CheckYourPhoneDialog.this.dismiss();
            }
        }, POPUP_TIMEOUT_MS);
    }
}
