/*
 * Dagger factory that creates CompanionSendFallDetectionMakeCallResponse instances from a Context
 * provider. Callers either build a factory with create and call get, which pulls a fresh Context
 * from the provider each time, or call newInstance directly with a Context they already hold. No
 * instance is cached, so every get yields a new sender.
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
public final class CompanionSendFallDetectionMakeCallResponse_Factory implements Factory<CompanionSendFallDetectionMakeCallResponse> {
  private final Provider<Context> contextProvider;

  public CompanionSendFallDetectionMakeCallResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendFallDetectionMakeCallResponse get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionSendFallDetectionMakeCallResponse_Factory create(
      Provider<Context> contextProvider) {
    return new CompanionSendFallDetectionMakeCallResponse_Factory(contextProvider);
  }

  public static CompanionSendFallDetectionMakeCallResponse newInstance(Context context) {
    return new CompanionSendFallDetectionMakeCallResponse(context);
  }
}
