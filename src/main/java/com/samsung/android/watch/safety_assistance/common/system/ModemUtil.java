/*
 * Contract for reading, forcing on, saving and restoring the watch's cellular modem settings.
 */
package com.samsung.android.watch.safety_assistance.common.system;

public interface ModemUtil {
    boolean isModemOff();
    void turnOnModem();
    void backupModem();
    void restoreModem();
}
