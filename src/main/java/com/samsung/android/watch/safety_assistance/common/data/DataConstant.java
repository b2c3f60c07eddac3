/*
 * Holds the shared names for this module's stored data: the SharedPreferences file name and the
 * keys stored in it, the emergency-contact table name and its column positions, and two enums.
 * DataContentProvider uses the preference keys as its URI path segments and registers each one
 * with a value type. BatterySentState pairs each state with a battery percentage.
 */
package com.samsung.android.watch.safety_assistance.common.data;

public class DataConstant {
    /**
     * Settings data identifiers
     */
    public static final String PREF_SAFETY_ASSISTANCE = "safety_assistance";
    /**
     * Keys from here down live in the preferences file named by PREF_SAFETY_ASSISTANCE and double
     * as the single path segment of the provider URI for that setting.
     */
    public static final String PREF_SEND_SOS = "send_sos";
    public static final String PREF_SEND_SOS_MAKE_SOS_CALL = "send_sos_make_sos_call";
    public static final String PREF_COUNTDOWN_TIMER_BEFORE_SOS = "countdown_timer_before_sos";
    public static final String PREF_EMERGENCY_NAME = "emergency_name";
    public static final String PREF_EMERGENCY_NUMBER = "emergency_number";
    public static final String PREF_FALL_DETECTION = "fall_detection";
    public static final String PREF_FALL_DETECTION_MAKE_SOS_CALL = "fall_detection_make_sos_call";
    public static final String PREF_FALL_DETECTION_IS_CONFIRM = "fall_detection_is_confirm";

    public static final String PREF_LAST_SENT_LOCATION = "last_sent_location";
    public static final String PREF_RESTORE_LOCATION = "restore_location";
    public static final String PREF_RESTORE_LOCATION_NETWORK_PROVIDER = "restore_location_network_provider";
    public static final String PREF_RESTORE_MODEM = "restore_modem";
    public static final String PREF_RESTORE_CELL_ON = "restore_cell_on";
    public static final String PREF_RESTORE_CELL_AUTO_SETTING = "restore_clockwork_cell_auto_setting";
    public static final String PREF_RESTORE_ENABLE_CELLULAR_ON_BOOT = "restore_enable_cellular_on_boot";
    public static final String PREF_SOURCE_NODE_ID = "source_node_id";

    public static final String PREF_AGREEMENT = "agreement";
    public static final String PREF_AGREEMENT_SENDSOS = "agreement_sendsos";
    public static final String PREF_AGREEMENT_FALL_DETECTION = "agreement_falldetection";

    @Deprecated
    public static final String PREF_APP_STATE = "app_state";
    /**
     * Registered with the provider as an integer setting.
     */
    public static final String PREF_BATTERY_MESSAGE_SENT_STATE = "battery_message_sent_state";

    /**
     * DB identifiers
     */
    public static final String DB_EMERGENCY_CONTACT = "emergency_contact";

    /**
     * Column positions for reading emergency-contact cursor rows: ID at 0, name at 1, number at 2.
     */
    public static final int DB_EMERGENCY_CONTACT_COLUMNS_ID = 0;
    public static final int DB_EMERGENCY_CONTACT_COLUMNS_NAME = 1;
    public static final int DB_EMERGENCY_CONTACT_COLUMNS_NUMBER = 2;

    /**
     * DataStore identifiers
     */
    public static final String VALUE = "value";


    public enum SettingIndex {
        SEND_SOS,
        FALL_DETECTION,
    }

    /**
     * Each state carries a battery percentage: 5, 15, or 100 for NONE.
     */
    public enum BatterySentState {
        FIVE_PERCENTAGE(5),
        FIFTEEN_PERCENTAGE(15),
        NONE(100);

        private final int value;

        BatterySentState(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
