/*
 * Supplies CompanionRecvSendSosCountDown objects to Dagger. get() reads a Context from the stored
 * provider and passes it to newInstance, so each call builds a new instance. create wraps a
 * provider in a factory, and newInstance builds directly from a Context that is already known.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanionRecvSendSosCountDown_Factory implements Factory<CompanionRecvSendSosCountDown> {
  private final Provider<Context> contextProvider;

  public CompanionRecvSendSosCountDown_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvSendSosCountDown get() {
    // The provider is read on every call rather than once at construction, so each instance gets
    // whatever Context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvSendSosCountDown_Factory create(Provider<Context> contextProvider) {
    return new CompanionRecvSendSosCountDown_Factory(contextProvider);
  }

  public static CompanionRecvSendSosCountDown newInstance(Context context) {
    return new CompanionRecvSendSosCountDown(context);
  }
}
