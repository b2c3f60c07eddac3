/*
 * Dagger factory that builds a new FusedLocationManagerImpl from a Context on every get(); any
 * sharing comes from the scope on the binding that uses it.
 */
package com.samsung.android.watch.safety_assistance.service.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FusedLocationManagerImpl_Factory implements Factory<FusedLocationManagerImpl> {
  private final Provider<Context> contextProvider;

  public FusedLocationManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static FusedLocationManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new FusedLocationManagerImpl_Factory(contextProvider);
  }

  // Constructing the manager starts its background thread at once.
  public static FusedLocationManagerImpl newInstance(Context context) {
    return new FusedLocationManagerImpl(context);
  }
}
