/*
 * Supplies CompanionRecvSendSosResponse objects to Dagger. get() pulls a Context from the stored
 * provider and passes it to newInstance, so every call creates a new handler. create wraps a
 * provider in a factory, and newInstance builds straight from a Context.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanionRecvSendSosResponse_Factory implements Factory<CompanionRecvSendSosResponse> {
  private final Provider<Context> contextProvider;

  public CompanionRecvSendSosResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvSendSosResponse get() {
    // The provider is read on each call, so nothing is cached between calls.
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvSendSosResponse_Factory create(Provider<Context> contextProvider) {
    return new CompanionRecvSendSosResponse_Factory(contextProvider);
  }

  public static CompanionRecvSendSosResponse newInstance(Context context) {
    return new CompanionRecvSendSosResponse(context);
  }
}
