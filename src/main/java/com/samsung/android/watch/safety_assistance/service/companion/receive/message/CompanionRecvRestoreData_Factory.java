/*
 * Dagger factory that builds a new CompanionRecvRestoreData on every get(), taking the context
 * from its provider each time. newInstance does the same from a context already in hand, without a
 * factory, and create only wraps the provider.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanionRecvRestoreData_Factory implements Factory<CompanionRecvRestoreData> {
  private final Provider<Context> contextProvider;

  public CompanionRecvRestoreData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvRestoreData get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvRestoreData_Factory create(Provider<Context> contextProvider) {
    return new CompanionRecvRestoreData_Factory(contextProvider);
  }

  public static CompanionRecvRestoreData newInstance(Context context) {
    return new CompanionRecvRestoreData(context);
  }
}
