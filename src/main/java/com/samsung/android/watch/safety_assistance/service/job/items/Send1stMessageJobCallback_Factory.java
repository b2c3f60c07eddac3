/*
 * Dagger factory for Send1stMessageJobCallback: get pulls a Context and builds a new callback, so
 * each callback has its own request id field.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Send1stMessageJobCallback_Factory implements Factory<Send1stMessageJobCallback> {
  private final Provider<Context> contextProvider;

  public Send1stMessageJobCallback_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Send1stMessageJobCallback get() {
    // A fresh instance on every call, which Send1stMessageJob relies on when asking its provider
    // once per send.
    return newInstance(contextProvider.get());
  }

  public static Send1stMessageJobCallback_Factory create(Provider<Context> contextProvider) {
    return new Send1stMessageJobCallback_Factory(contextProvider);
  }

  public static Send1stMessageJobCallback newInstance(Context context) {
    return new Send1stMessageJobCallback(context);
  }
}
