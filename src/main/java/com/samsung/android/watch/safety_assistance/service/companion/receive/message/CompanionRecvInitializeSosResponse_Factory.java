/*
 * Implements Dagger's Factory for CompanionRecvInitializeSosResponse. get pulls a Context from the
 * stored provider on every call and hands it to newInstance, so each get returns a new object.
 * create and the constructor only wrap the provider.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRecvInitializeSosResponse_Factory implements Factory<CompanionRecvInitializeSosResponse> {
  private final Provider<Context> contextProvider;

  public CompanionRecvInitializeSosResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvInitializeSosResponse get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvInitializeSosResponse_Factory create(
      Provider<Context> contextProvider) {
    return new CompanionRecvInitializeSosResponse_Factory(contextProvider);
  }

  public static CompanionRecvInitializeSosResponse newInstance(Context context) {
    return new CompanionRecvInitializeSosResponse(context);
  }
}
