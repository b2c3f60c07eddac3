/*
 * Supplies CompanionRecvSendSos objects to Dagger. get() fetches a Context from the stored
 * provider and passes it to newInstance, so each call yields a new handler. create builds the
 * factory around a provider, and newInstance builds from a Context directly.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanionRecvSendSos_Factory implements Factory<CompanionRecvSendSos> {
  private final Provider<Context> contextProvider;

  public CompanionRecvSendSos_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvSendSos get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvSendSos_Factory create(Provider<Context> contextProvider) {
    return new CompanionRecvSendSos_Factory(contextProvider);
  }

  public static CompanionRecvSendSos newInstance(Context context) {
    return new CompanionRecvSendSos(context);
  }
}
