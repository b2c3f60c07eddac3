/*
 * Dagger factory for MakeFDCallStartFDCallJob: get pulls a Context from the provider on each call
 * and builds a new job through newInstance; create only stores the provider.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeFDCallStartFDCallJob_Factory implements Factory<MakeFDCallStartFDCallJob> {
  private final Provider<Context> contextProvider;

  public MakeFDCallStartFDCallJob_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MakeFDCallStartFDCallJob get() {
    // No instance is kept, so every get yields a separate job.
    return newInstance(contextProvider.get());
  }

  public static MakeFDCallStartFDCallJob_Factory create(Provider<Context> contextProvider) {
    return new MakeFDCallStartFDCallJob_Factory(contextProvider);
  }

  public static MakeFDCallStartFDCallJob newInstance(Context context) {
    return new MakeFDCallStartFDCallJob(context);
  }
}
