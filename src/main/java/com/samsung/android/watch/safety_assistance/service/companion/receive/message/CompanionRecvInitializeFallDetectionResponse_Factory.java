/*
 * Implements Dagger's Factory for CompanionRecvInitializeFallDetectionResponse. get asks the
 * stored provider for a Context on every call and passes it to newInstance, so each get creates a
 * separate object. create and the constructor only wrap the provider, and newInstance builds from
 * a Context the caller already has.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRecvInitializeFallDetectionResponse_Factory implements Factory<CompanionRecvInitializeFallDetectionResponse> {
  private final Provider<Context> contextProvider;

  public CompanionRecvInitializeFallDetectionResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvInitializeFallDetectionResponse get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvInitializeFallDetectionResponse_Factory create(
      Provider<Context> contextProvider) {
    return new CompanionRecvInitializeFallDetectionResponse_Factory(contextProvider);
  }

  public static CompanionRecvInitializeFallDetectionResponse newInstance(Context context) {
    return new CompanionRecvInitializeFallDetectionResponse(context);
  }
}
