/*
 * Implements Dagger's Factory for CompanionRecvInitializeSendSosResponse. get asks the stored
 * provider for a Context on every call and passes it to newInstance, so each get creates a
 * separate object. create and the constructor only wrap the provider.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRecvInitializeSendSosResponse_Factory implements Factory<CompanionRecvInitializeSendSosResponse> {
  private final Provider<Context> contextProvider;

  public CompanionRecvInitializeSendSosResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvInitializeSendSosResponse get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvInitializeSendSosResponse_Factory create(
      Provider<Context> contextProvider) {
    return new CompanionRecvInitializeSendSosResponse_Factory(contextProvider);
  }

  public static CompanionRecvInitializeSendSosResponse newInstance(Context context) {
    return new CompanionRecvInitializeSendSosResponse(context);
  }
}
