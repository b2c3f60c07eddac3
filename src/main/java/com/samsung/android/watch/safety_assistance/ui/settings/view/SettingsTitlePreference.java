/*
 * A category preference used as the settings screen title. Each of its four constructors calls
 * init, which sets the title layout, fixes the key and turns persistence off. Binding its row also
 * forces a new layout pass.
 */
package com.samsung.android.watch.safety_assistance.ui.settings.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.ui.R;

public class SettingsTitlePreference extends PreferenceCategory {
    private Context mContext;

    public SettingsTitlePreference(Context context, AttributeSet attrs, int defStyle, int defStyleResource) {
        super(context, attrs, defStyle, defStyleResource);
        Logger.HIT();
        mContext = context;
        // init runs in every constructor, so inflation from XML and creation in code end in the
        // same setup.
        init();
    }

    public SettingsTitlePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Logger.HIT();
        mContext = context;
        init();
    }

    public SettingsTitlePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.HIT();
        mContext = context;
        init();
    }

    public SettingsTitlePreference(Context context) {
        super(context);
        Logger.HIT();
        mContext = context;
        init();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        Logger.HIT();

        // Requests a relayout of the row after binding, so it is measured again with the bound
        // content.
        holder.itemView.requestLayout();
    }

    private void init() {
        setLayoutResource(R.layout.preference_menu_title);
        // The fixed key means every instance shares pref_title, and with persistence off nothing
        // is stored under it.
        setKey("pref_title");
        setPersistent(false);
    }
}
