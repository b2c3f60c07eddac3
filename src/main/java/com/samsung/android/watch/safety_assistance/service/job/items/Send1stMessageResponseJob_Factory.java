/*
 * Dagger factory for Send1stMessageResponseJob: get pulls a Context from the provider and builds a
 * new job through newInstance; create only stores the provider.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Send1stMessageResponseJob_Factory implements Factory<Send1stMessageResponseJob> {
  private final Provider<Context> contextProvider;

  public Send1stMessageResponseJob_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Send1stMessageResponseJob get() {
    // Nothing is cached, so each get returns a separate job.
    return newInstance(contextProvider.get());
  }

  public static Send1stMessageResponseJob_Factory create(Provider<Context> contextProvider) {
    return new Send1stMessageResponseJob_Factory(contextProvider);
  }

  public static Send1stMessageResponseJob newInstance(Context context) {
    return new Send1stMessageResponseJob(context);
  }
}
