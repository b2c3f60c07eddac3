/*
 * Gives code that cannot use injection a way to reach the singleton ActiveLocationManager, which
 * hands out the LocationManager currently in use.
 */
package com.samsung.android.watch.safety_assistance.service.location;

import android.content.Context;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public abstract class ActiveLocationManager {
    public abstract LocationManager getLocationManager();

    public static ActiveLocationManager get(Context context) {
        // The lookup goes through the application context, so any Context of the app works as the
        // argument.
        HiltEntryPointInterface entryPoint = EntryPoints.get(context.getApplicationContext(), HiltEntryPointInterface.class);
        return entryPoint.getManager();
    }

    /**
     * Hilt entry point that exposes the manager from the singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface HiltEntryPointInterface {
        ActiveLocationManager getManager();
    }
}
