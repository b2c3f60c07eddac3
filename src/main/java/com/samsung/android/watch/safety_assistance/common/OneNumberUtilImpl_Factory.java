/*
 * Dagger factory that builds OneNumberUtilImpl from a Context provider. get asks the provider for
 * a Context and constructs a new instance on every call. The static create and newInstance methods
 * build the factory or an instance directly.
 */
package com.samsung.android.watch.safety_assistance.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneNumberUtilImpl_Factory implements Factory<OneNumberUtilImpl> {
  private final Provider<Context> contextProvider;

  public OneNumberUtilImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OneNumberUtilImpl get() {
    return newInstance(contextProvider.get());
  }

  public static OneNumberUtilImpl_Factory create(Provider<Context> contextProvider) {
    return new OneNumberUtilImpl_Factory(contextProvider);
  }

  public static OneNumberUtilImpl newInstance(Context context) {
    return new OneNumberUtilImpl(context);
  }
}
