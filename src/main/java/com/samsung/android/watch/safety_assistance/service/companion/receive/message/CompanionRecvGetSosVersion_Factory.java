/*
 * Implements Dagger's Factory for CompanionRecvGetSosVersion. get fetches a Context from the
 * stored provider on every call and passes it to newInstance, so each get yields a new object.
 * create and the constructor only wrap the provider.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRecvGetSosVersion_Factory implements Factory<CompanionRecvGetSosVersion> {
  private final Provider<Context> contextProvider;

  public CompanionRecvGetSosVersion_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvGetSosVersion get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvGetSosVersion_Factory create(Provider<Context> contextProvider) {
    return new CompanionRecvGetSosVersion_Factory(contextProvider);
  }

  public static CompanionRecvGetSosVersion newInstance(Context context) {
    return new CompanionRecvGetSosVersion(context);
  }
}
