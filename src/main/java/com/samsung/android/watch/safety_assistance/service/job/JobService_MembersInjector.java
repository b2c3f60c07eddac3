/*
 * Injects JobService's mWorker field. injectMembers takes a JobServiceWorker from the provider and
 * assigns it through the static injectMWorker. Because that method writes the field directly, the
 * field must stay non-private and in the same package.
 */
package com.samsung.android.watch.safety_assistance.service.job;

import com.samsung.android.watch.safety_assistance.service.job.jobService.JobServiceWorker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobService_MembersInjector implements MembersInjector<JobService> {
  private final Provider<JobServiceWorker> mWorkerProvider;

  public JobService_MembersInjector(Provider<JobServiceWorker> mWorkerProvider) {
    this.mWorkerProvider = mWorkerProvider;
  }

  public static MembersInjector<JobService> create(Provider<JobServiceWorker> mWorkerProvider) {
    return new JobService_MembersInjector(mWorkerProvider);
  }

  @Override
  public void injectMembers(JobService instance) {
    injectMWorker(instance, mWorkerProvider.get());
  }

  public static void injectMWorker(JobService instance, JobServiceWorker mWorker) {
    // Assigns the field directly with no null check; the value passed in is what the service uses.
    instance.mWorker = mWorker;
  }
}
