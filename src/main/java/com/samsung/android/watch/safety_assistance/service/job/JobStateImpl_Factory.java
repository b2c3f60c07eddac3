/*
 * Dagger factory for JobStateImpl. get() takes a Context from the provider and passes it to
 * newInstance, which calls the injected constructor. The static create() and newInstance() methods
 * are the entry points the component uses.
 */
package com.samsung.android.watch.safety_assistance.service.job;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobStateImpl_Factory implements Factory<JobStateImpl> {
  private final Provider<Context> contextProvider;

  public JobStateImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JobStateImpl get() {
    return newInstance(contextProvider.get());
  }

  public static JobStateImpl_Factory create(Provider<Context> contextProvider) {
    return new JobStateImpl_Factory(contextProvider);
  }

  public static JobStateImpl newInstance(Context context) {
    return new JobStateImpl(context);
  }
}
