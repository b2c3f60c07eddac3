/*
 * Binds AlarmStorage and Alarm to their implementations app-wide; with no scope annotation, each
 * injection may create a fresh instance.
 */
package com.samsung.android.watch.safety_assistance.service.util.alarm;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public interface AlarmHiltModule {
    @Binds
    AlarmStorage bindsStorage(AlarmStorageImpl impl);

    @Binds
    Alarm bindsAlarm(AlarmImpl impl);
}
