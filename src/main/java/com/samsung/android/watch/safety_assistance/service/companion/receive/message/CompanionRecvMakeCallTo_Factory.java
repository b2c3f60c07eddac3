/*
 * Implements Dagger's Factory for CompanionRecvMakeCallTo. get fetches a Context from the stored
 * provider on every call and passes it to newInstance, so each get yields a new object. create and
 * the constructor only wrap the provider.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRecvMakeCallTo_Factory implements Factory<CompanionRecvMakeCallTo> {
  private final Provider<Context> contextProvider;

  public CompanionRecvMakeCallTo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvMakeCallTo get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvMakeCallTo_Factory create(Provider<Context> contextProvider) {
    return new CompanionRecvMakeCallTo_Factory(contextProvider);
  }

  public static CompanionRecvMakeCallTo newInstance(Context context) {
    return new CompanionRecvMakeCallTo(context);
  }
}
