/*
 * Dagger factory that yields CompanionSendInitializeFallDetection senders. create keeps the
 * Context provider, and get asks it for a Context and builds a new sender on every call, with no
 * caching. newInstance constructs a sender directly from a Context for code outside the provider
 * path.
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
public final class CompanionSendInitializeFallDetection_Factory implements Factory<CompanionSendInitializeFallDetection> {
  private final Provider<Context> contextProvider;

  public CompanionSendInitializeFallDetection_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendInitializeFallDetection get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionSendInitializeFallDetection_Factory create(
      Provider<Context> contextProvider) {
    return new CompanionSendInitializeFallDetection_Factory(contextProvider);
  }

  public static CompanionSendInitializeFallDetection newInstance(Context context) {
    return new CompanionSendInitializeFallDetection(context);
  }
}
