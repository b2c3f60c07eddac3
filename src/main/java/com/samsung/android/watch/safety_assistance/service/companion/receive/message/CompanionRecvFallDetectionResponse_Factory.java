/*
 * Implements Dagger's Factory for CompanionRecvFallDetectionResponse. get asks the stored provider
 * for a Context on every call and passes it to newInstance, so each get builds a separate object.
 * create and the constructor only wrap the provider, and newInstance serves callers that already
 * hold a Context.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRecvFallDetectionResponse_Factory implements Factory<CompanionRecvFallDetectionResponse> {
  private final Provider<Context> contextProvider;

  public CompanionRecvFallDetectionResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvFallDetectionResponse get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvFallDetectionResponse_Factory create(
      Provider<Context> contextProvider) {
    return new CompanionRecvFallDetectionResponse_Factory(contextProvider);
  }

  public static CompanionRecvFallDetectionResponse newInstance(Context context) {
    return new CompanionRecvFallDetectionResponse(context);
  }
}
