/*
 * Dagger factory for ReverseGeocoderImpl: get() resolves the Context from its provider on each
 * call and passes it to newInstance(), which calls the constructor; create() only wraps the
 * provider.
 */
package com.samsung.android.watch.safety_assistance.service.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReverseGeocoderImpl_Factory implements Factory<ReverseGeocoderImpl> {
  private final Provider<Context> contextProvider;

  public ReverseGeocoderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReverseGeocoderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ReverseGeocoderImpl_Factory create(Provider<Context> contextProvider) {
    return new ReverseGeocoderImpl_Factory(contextProvider);
  }

  public static ReverseGeocoderImpl newInstance(Context context) {
    return new ReverseGeocoderImpl(context);
  }
}
