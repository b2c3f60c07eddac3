/*
 * Declares two int codes, BUTTON_ALERT as 10 and BUTTON_CANCEL as 11.
 */
package com.samsung.android.watch.safety_assistance.ui.common;

public class SafetyAssistanceUiConstant {

    /*
     * constant parameters
     */

    public static final int BUTTON_ALERT = 10;
    public static final int BUTTON_CANCEL = 11;
}
