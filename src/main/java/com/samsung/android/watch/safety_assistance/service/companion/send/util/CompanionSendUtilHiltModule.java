/*
 * Tells Hilt that requests for CompanionSendUtil in the singleton component are served by
 * CompanionSendUtilImpl. @Reusable lets Dagger cache and share an instance instead of always
 * building a new one.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.util;

import dagger.Binds;
import dagger.Module;
import dagger.Reusable;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public interface CompanionSendUtilHiltModule {
    @Binds
    @Reusable
    CompanionSendUtil bindsCompanionSendUtil(CompanionSendUtilImpl CompanionSendUtil);
}
