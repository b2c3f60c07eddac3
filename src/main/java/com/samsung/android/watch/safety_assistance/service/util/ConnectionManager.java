package com.samsung.android.watch.safety_assistance.service.util;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Turns location and the modem on for a request and puts back what it changed at the end.
 */
public interface ConnectionManager {
    interface WatchStateListener {
        /** Called with true once the modem is on. */
        void onChanged(boolean modemOn);
    }

    /** Turns location and its network provider on, keeping which of them it turned on. */
    void turnOnLocation();

    /** Turns off what turnOnLocation turned on. */
    void restoreLocation();

    /** Turns the modem on when it is off, first backing up its settings when backup is true. */
    void turnOnModem(boolean backup);

    /** Puts back the backed-up modem settings. */
    void restoreModem();

    /** The listener is told when the modem state changes, and at once when the modem is on. */
    void registerWatchStateListener(WatchStateListener listener);

    void unregisterWatchStateListener();

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface HiltEntryPointInterface {
        ConnectionManager getConnectionManager();
    }
}
