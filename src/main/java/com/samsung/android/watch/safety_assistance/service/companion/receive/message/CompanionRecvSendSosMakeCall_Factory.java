/*
 * Supplies CompanionRecvSendSosMakeCall objects to Dagger. get() reads a Context from the stored
 * provider and hands it to newInstance, so each call yields a new handler. create wraps a provider
 * in a factory, and newInstance builds directly from a Context.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanionRecvSendSosMakeCall_Factory implements Factory<CompanionRecvSendSosMakeCall> {
  private final Provider<Context> contextProvider;

  public CompanionRecvSendSosMakeCall_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvSendSosMakeCall get() {
    // The provider is consulted on every call, and no instance is cached.
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvSendSosMakeCall_Factory create(Provider<Context> contextProvider) {
    return new CompanionRecvSendSosMakeCall_Factory(contextProvider);
  }

  public static CompanionRecvSendSosMakeCall newInstance(Context context) {
    return new CompanionRecvSendSosMakeCall(context);
  }
}
