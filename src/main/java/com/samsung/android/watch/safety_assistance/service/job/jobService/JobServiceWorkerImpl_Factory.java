/*
 * Dagger factory that builds a JobServiceWorkerImpl from three providers: the context, the job map
 * keyed by JobType, and JobState. Each get() reads every provider again and constructs a new
 * worker, since nothing is cached here.
 */
package com.samsung.android.watch.safety_assistance.service.job.jobService;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.job.JobState;
import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobServiceWorkerImpl_Factory implements Factory<JobServiceWorkerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Map<JobType, Job>> jobMapProvider;

  private final Provider<JobState> jobStateProvider;

  public JobServiceWorkerImpl_Factory(Provider<Context> contextProvider,
      Provider<Map<JobType, Job>> jobMapProvider, Provider<JobState> jobStateProvider) {
    this.contextProvider = contextProvider;
    this.jobMapProvider = jobMapProvider;
    this.jobStateProvider = jobStateProvider;
  }

  // Providers are read in constructor order: context, job map, job state.
  @Override
  public JobServiceWorkerImpl get() {
    return newInstance(contextProvider.get(), jobMapProvider.get(), jobStateProvider.get());
  }

  // Wraps the three providers in a new factory without reading them yet.
  public static JobServiceWorkerImpl_Factory create(Provider<Context> contextProvider,
      Provider<Map<JobType, Job>> jobMapProvider, Provider<JobState> jobStateProvider) {
    return new JobServiceWorkerImpl_Factory(contextProvider, jobMapProvider, jobStateProvider);
  }

  // Builds a worker directly from values the caller already holds, bypassing the providers.
  public static JobServiceWorkerImpl newInstance(Context context, Map<JobType, Job> jobMap,
      JobState jobState) {
    return new JobServiceWorkerImpl(context, jobMap, jobState);
  }
}
