/*
 * Holds the string constants shared between senders and receivers of service intents: five action
 * names addressed to SafetyAssistanceService and two extra keys named for a make-call type and
 * text.
 */
package com.samsung.android.watch.safety_assistance.service.define;

public class ServiceIntentConstant {
    /**
     * Senders and receivers must use the exact same string. Changing a value breaks any intent
     * still built or matched with the old one.
     */
    public static final String SERVICE_ACTION_COMPANION = "com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.action.COMPANION";
    public static final String SERVICE_ACTION_STOP = "com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.action.STOP";
    public static final String SERVICE_ACTION_CALL = "com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.action.CALL";
    public static final String SERVICE_ACTION_SHARE_LOCATION_STOP = "com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.action.SHARE_LOCATION_STOP";
    public static final String SERVICE_ACTION_SHARE_LOCATION = "com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.action.SHARE_LOCATION";

    public static final String MAKE_CALL_TYPE_KEY = "JobMode";
    public static final String MAKE_CALL_TEXT_KEY = "makeCallText";
}
