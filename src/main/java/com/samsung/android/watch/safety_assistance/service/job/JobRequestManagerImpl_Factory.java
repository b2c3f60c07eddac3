/*
 * Dagger factory for JobRequestManagerImpl. get() takes a Context from the provider and passes it
 * to newInstance, which calls the injected constructor. The static create() and newInstance()
 * methods are the entry points the component uses.
 */
package com.samsung.android.watch.safety_assistance.service.job;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobRequestManagerImpl_Factory implements Factory<JobRequestManagerImpl> {
  private final Provider<Context> contextProvider;

  public JobRequestManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JobRequestManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static JobRequestManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new JobRequestManagerImpl_Factory(contextProvider);
  }

  public static JobRequestManagerImpl newInstance(Context context) {
    return new JobRequestManagerImpl(context);
  }
}
