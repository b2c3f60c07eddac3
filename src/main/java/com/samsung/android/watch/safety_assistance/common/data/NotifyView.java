/*
 * Callback through which DataManager's observers report which setting changed.
 */
package com.samsung.android.watch.safety_assistance.common.data;

public interface NotifyView {
    void update(DataConstant.SettingIndex index);
}
