/*
 * Binds JobRequestManager to JobRequestManagerImpl and JobState to JobStateImpl in the singleton
 * component. @Singleton means the app shares one instance of each.
 */
package com.samsung.android.watch.safety_assistance.service.job;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public interface JobHiltModule {
    @Binds
    @Singleton
    JobRequestManager bindsJobRequest(JobRequestManagerImpl jobRequestManagerImpl);

    @Binds
    @Singleton
    JobState bindsJobState(JobStateImpl jobStateImpl);
}
