/*
 * Manages the watch's cellular modem through three system settings: cell_on and
 * enable_cellular_on_boot in Settings.Global, and clockwork_cell_auto_setting in Settings.System.
 * backupModem copies all three into preferences and sets a restore_modem flag. turnOnModem can
 * then force cellular on, and restoreModem writes the saved values back once. Calls are meant to
 * run backup, then turn on, then restore.
 */
package com.samsung.android.watch.safety_assistance.common.system;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;

import javax.inject.Inject;

public class ModemUtilImpl implements ModemUtil {
    protected static final int CELL_OFF_FLAG = 0;
    protected static final int CELL_ON_FLAG = 1;
    /**
     * Fallbacks used when a setting or preference is absent.
     */
    protected static final int DEF_OFF = 0;
    protected static final int DEF_ON = 1;

    protected static final String CELL_ON = "cell_on";
    protected static final String ENABLE_CELLULAR_ON_BOOT = "enable_cellular_on_boot";
    protected static final String CLOCKWORK_CELL_AUTO_SETTING = "clockwork_cell_auto_setting";

    private Context mContext;

    @Inject
    public ModemUtilImpl(Context context) {
        mContext = context;
    }

    @Override
    public boolean isModemOff() {
        boolean result = false;
        int nCellOn = Settings.Global.getInt(mContext.getContentResolver(), CELL_ON, DEF_OFF);
        int nCellAutoSetting = Settings.System.getInt(mContext.getContentResolver(), CLOCKWORK_CELL_AUTO_SETTING, DEF_ON);

        // The modem counts as on only when cell_on is 1 and the auto setting is 0. For example,
        // cell_on 1 with the auto setting absent reads the default 1, so the result is off.
        if ((nCellOn == CELL_ON_FLAG) && (nCellAutoSetting == CELL_OFF_FLAG)) {
            Logger.i("modem(cell_on) is on");
        } else {
            result = true;
            Logger.i("modem(cell_on) is off");
        }
        return result;
    }

    @Override
    public void turnOnModem() {
        Settings.Global.putInt(mContext.getContentResolver(), CELL_ON, CELL_ON_FLAG);
        Settings.Global.putInt(mContext.getContentResolver(), ENABLE_CELLULAR_ON_BOOT, CELL_ON_FLAG);
        // Writes exactly the values isModemOff treats as on, and also keeps cellular on after
        // reboot.
        Settings.System.putInt(mContext.getContentResolver(), CLOCKWORK_CELL_AUTO_SETTING, CELL_OFF_FLAG);
    }

    @Override
    public void backupModem() {
        int nCellOn = Settings.Global.getInt(mContext.getContentResolver(), CELL_ON, DEF_OFF);
        int nCellAuto = Settings.Global.getInt(mContext.getContentResolver(), ENABLE_CELLULAR_ON_BOOT, DEF_OFF);
        int nCellSetting = Settings.System.getInt(mContext.getContentResolver(), CLOCKWORK_CELL_AUTO_SETTING, DEF_ON);

        DataManager.setPrefData(mContext, "restore_cell_on", nCellOn);
        // The enable_cellular_on_boot value goes under the restore_clockwork_cell_auto_setting key
        // and the auto setting under restore_enable_cellular_on_boot. restoreModem reads them with
        // the same pairing, so each value returns to the setting it came from.
        DataManager.setPrefData(mContext, "restore_clockwork_cell_auto_setting", nCellAuto);
        DataManager.setPrefData(mContext, "restore_enable_cellular_on_boot", nCellSetting);
        // The flag is set last, after all three values are stored.
        setModemBackupDataFlag(true);
    }

    @Override
    public void restoreModem() {
        // Without a saved backup the settings are left untouched.
        if (isModemBackupDataMissing()) {
            return;
        }
        // clear the backup flag before restoring
        setModemBackupDataFlag(false);
        // Clearing the flag first means a repeated call returns early, so one backup is restored
        // at most once.
        int nCellOn = DataManager.getPrefData(mContext, "restore_cell_on", DEF_OFF);
        int nCellAuto = DataManager.getPrefData(mContext, "restore_clockwork_cell_auto_setting", DEF_OFF);
        int nCellSetting = DataManager.getPrefData(mContext, "restore_enable_cellular_on_boot", DEF_OFF);

        Settings.Global.putInt(mContext.getContentResolver(), CELL_ON, nCellOn);
        Settings.Global.putInt(mContext.getContentResolver(), ENABLE_CELLULAR_ON_BOOT, nCellAuto);
        Settings.System.putInt(mContext.getContentResolver(), CLOCKWORK_CELL_AUTO_SETTING, nCellSetting);
    }

    private void setModemBackupDataFlag(boolean flag) {
        DataManager.setPrefData(mContext, "restore_modem", flag);
    }

    // returns true when no backup is stored
     private boolean isModemBackupDataMissing() {
        return !DataManager.getPrefData(mContext, "restore_modem", false);
     }
}
