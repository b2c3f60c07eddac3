/*
 * Base for the settings preference fragments. It paints the container with the setting background
 * color before the list view is created and gives the list focus on each resume; subclasses supply
 * the preferences.
 */
package com.samsung.android.watch.safety_assistance.ui.settings.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.ui.R;

public abstract class SettingsPreferenceFragment extends PreferenceFragmentCompat {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs a non-null container, which is the case when the fragment is placed into a layout
        // container as SettingsActivity does.
        container.setBackgroundColor(getBackgroundColor());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.HIT();
        // Focus goes to the list each time the fragment resumes, so input reaches it without a
        // touch first.
        getListView().requestFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.HIT();
    }

    private int getBackgroundColor() {
        return ContextCompat.getColor(getContext(), R.color.color_setting_background);
    }
}
