/*
 * Dagger factory for CompanionSendFallDetectionResponse. get builds a new sender from whatever
 * Context the provider returns at that moment, so nothing is cached. create wraps a provider in a
 * factory, and newInstance skips the provider when a Context is already at hand.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CompanionSendFallDetectionResponse_Factory implements Factory<CompanionSendFallDetectionResponse> {
  private final Provider<Context> contextProvider;

  public CompanionSendFallDetectionResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendFallDetectionResponse get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionSendFallDetectionResponse_Factory create(Provider<Context> contextProvider) {
    return new CompanionSendFallDetectionResponse_Factory(contextProvider);
  }

  public static CompanionSendFallDetectionResponse newInstance(Context context) {
    return new CompanionSendFallDetectionResponse(context);
  }
}
