/*
 * Dagger factory for MakeCallJob: get asks the Context provider on every call and builds the job
 * through newInstance, while create only wraps the provider.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeCallJob_Factory implements Factory<MakeCallJob> {
  private final Provider<Context> contextProvider;

  public MakeCallJob_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MakeCallJob get() {
    // Nothing is cached here, so each get returns a distinct job.
    return newInstance(contextProvider.get());
  }

  public static MakeCallJob_Factory create(Provider<Context> contextProvider) {
    return new MakeCallJob_Factory(contextProvider);
  }

  public static MakeCallJob newInstance(Context context) {
    return new MakeCallJob(context);
  }
}
