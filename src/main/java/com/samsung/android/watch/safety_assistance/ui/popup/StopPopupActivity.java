/*
 * Asks the user to confirm stopping either the whole assistance flow or only location sharing,
 * depending on the launching action. onCreate sets the prompt text and remembers the popup type.
 * The negative button just closes the popup. The positive button sends the matching stop action to
 * SafetyAssistanceService and then closes. A null or empty action closes the popup before any
 * button is wired.
 */
package com.samsung.android.watch.safety_assistance.ui.popup;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService;
import com.samsung.android.watch.safety_assistance.ui.R;

public class StopPopupActivity extends WearableActivity {
    private static final String ACTION_SHOW_STOP_POPUP = "com.samsung.android.watch.safety_assistance.action.SHOW_STOP_POPUP";
    private static final String ACTION_SHOW_STOP_SHARING_POPUP = "com.samsung.android.watch.safety_assistance.action.SHOW_STOP_SHARING_POPUP";
    private static final int STOP_POPUP_TYPE = 0;
    private static final int STOP_SHARING_POPUP_TYPE = 1;

    private TextView mTextView;
    /**
     * Defaults to 0, so an unrecognised non-empty action behaves as STOP_POPUP_TYPE while the text
     * keeps its layout value.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.HIT();
        super.onCreate(savedInstanceState);
        // The layout is set before the intent is checked, so mTextView is available to both
        // branches below.
        setContentView(R.layout.activity_stop_popup);

        mTextView = findViewById(R.id.alert_text);

        Intent intent = getIntent();
        if (intent == null) {
            Logger.e("intent is null");
            finish();
            return;
        }

        String action = intent.getAction();
        if (action == null || action.isEmpty()) {
            Logger.e("invalid action");
            finish();
            return;
        }

        if (action.equals(ACTION_SHOW_STOP_POPUP)) {
            mType = STOP_POPUP_TYPE;
            mTextView.setText(getString(R.string.stop_sending_sharing));
        } else if (action.equals(ACTION_SHOW_STOP_SHARING_POPUP)) {
            mType = STOP_SHARING_POPUP_TYPE;
            mTextView.setText(getString(R.string.stop_location_sharing));
        }

        Button negativeButton = findViewById(R.id.negative_button);
        // Each button gets its listener only when the layout provides it.
        if (negativeButton != null) {
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        Button positiveButton = findViewById(R.id.positive_button);
        if (positiveButton != null) {
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The explicit service intent carries an action that tells the service whether
                    // to stop everything or only location sharing.
                    Intent serviceIntent = new Intent(getApplicationContext(), SafetyAssistanceService.class);
                    if (mType == STOP_POPUP_TYPE) {
                        serviceIntent.setAction("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.action.STOP");
                    } else if (mType == STOP_SHARING_POPUP_TYPE) {
                        serviceIntent.setAction("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.action.SHARE_LOCATION_STOP");
                    }
                    // The popup finishes right after sending the request and does not wait for the
                    // service to act.
                    startService(serviceIntent);
                    finish();
                }
            });
        }
    }
}
