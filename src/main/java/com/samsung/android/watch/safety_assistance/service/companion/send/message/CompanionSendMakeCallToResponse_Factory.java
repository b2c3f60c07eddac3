/*
 * Dagger factory for CompanionSendMakeCallToResponse. The provider passed to the constructor, or
 * to create, is asked for a Context on every get, which then builds a new sender. newInstance
 * performs that construction without a provider.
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
public final class CompanionSendMakeCallToResponse_Factory implements Factory<CompanionSendMakeCallToResponse> {
  private final Provider<Context> contextProvider;

  public CompanionSendMakeCallToResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendMakeCallToResponse get() {
    // There is no caching, so two get calls return two distinct senders.
    return newInstance(contextProvider.get());
  }

  public static CompanionSendMakeCallToResponse_Factory create(Provider<Context> contextProvider) {
    return new CompanionSendMakeCallToResponse_Factory(contextProvider);
  }

  public static CompanionSendMakeCallToResponse newInstance(Context context) {
    return new CompanionSendMakeCallToResponse(context);
  }
}
