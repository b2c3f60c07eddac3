/*
 * Tells Hilt to supply JobServiceWorkerImpl wherever a JobServiceWorker is injected in the
 * singleton component.
 */
package com.samsung.android.watch.safety_assistance.service.job.jobService;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public interface JobServiceHiltModule {
    @Binds
    JobServiceWorker bindsWorker(JobServiceWorkerImpl worker);
}
