/*
 * Implements Dagger's Factory for CompanionRecvGetSosSettings. get fetches a Context from the
 * stored provider on every call and hands it to newInstance, so each get yields a new object.
 * create and the constructor only wrap the provider.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRecvGetSosSettings_Factory implements Factory<CompanionRecvGetSosSettings> {
  private final Provider<Context> contextProvider;

  public CompanionRecvGetSosSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvGetSosSettings get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvGetSosSettings_Factory create(Provider<Context> contextProvider) {
    return new CompanionRecvGetSosSettings_Factory(contextProvider);
  }

  public static CompanionRecvGetSosSettings newInstance(Context context) {
    return new CompanionRecvGetSosSettings(context);
  }
}
