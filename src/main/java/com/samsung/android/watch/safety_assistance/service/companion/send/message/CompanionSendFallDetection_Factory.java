/*
 * Dagger factory producing CompanionSendFallDetection senders. create stores the Context provider,
 * get asks it for a Context and constructs a new sender on each call, and newInstance does the
 * construction alone for callers that already hold a Context.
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
public final class CompanionSendFallDetection_Factory implements Factory<CompanionSendFallDetection> {
  private final Provider<Context> contextProvider;

  public CompanionSendFallDetection_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendFallDetection get() {
    // A new sender is made per call; the provider decides whether the Context is shared between
    // them.
    return newInstance(contextProvider.get());
  }

  public static CompanionSendFallDetection_Factory create(Provider<Context> contextProvider) {
    return new CompanionSendFallDetection_Factory(contextProvider);
  }

  public static CompanionSendFallDetection newInstance(Context context) {
    return new CompanionSendFallDetection(context);
  }
}
