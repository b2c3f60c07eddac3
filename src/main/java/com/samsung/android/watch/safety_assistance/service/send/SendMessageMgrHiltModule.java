/*
 * Binds SendMessageMgr to SendMessageMgrImpl in the singleton component, so every injection point
 * shares one instance per application.
 */
package com.samsung.android.watch.safety_assistance.service.send;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public interface SendMessageMgrHiltModule {
    @Binds
    @Singleton
    public SendMessageMgr binds(SendMessageMgrImpl impl);
}
