/*
 * Tells Dagger to supply LocationAlarmImpl wherever a LocationAlarm is injected, allowing instance
 * reuse.
 */
package com.samsung.android.watch.safety_assistance.service.location.alarm;

import dagger.Binds;
import dagger.Module;
import dagger.Reusable;

@Module
public interface LocationAlarmHiltModule {
    @Reusable
    @Binds
    LocationAlarm bindsAlarm(LocationAlarmImpl impl);
}
