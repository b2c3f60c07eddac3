/*
 * Hosts the settings screen: onCreate sets a layout containing the view_fragment container, and
 * onStart places a new PreferenceScreenFragment in it. The remaining callbacks only log.
 */
package com.samsung.android.watch.safety_assistance.ui.settings.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.ui.R;

public class SettingsActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.HIT();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_preferences);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.HIT();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.HIT();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so each return to the activity replaces the fragment with a fresh
        // one and rebuilds its presenter and model.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.view_fragment, new PreferenceScreenFragment())
                .commit();
    }
}
