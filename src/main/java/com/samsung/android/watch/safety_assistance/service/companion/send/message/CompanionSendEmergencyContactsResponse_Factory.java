/*
 * Provides CompanionSendEmergencyContactsResponse instances: create keeps a Context provider, and
 * on each call get fetches a Context from it and constructs a new instance through newInstance.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionSendEmergencyContactsResponse_Factory implements Factory<CompanionSendEmergencyContactsResponse> {
  private final Provider<Context> contextProvider;

  public CompanionSendEmergencyContactsResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendEmergencyContactsResponse get() {
    // Nothing is cached: each call yields a distinct object built with the provider's current
    // Context.
    return newInstance(contextProvider.get());
  }

  public static CompanionSendEmergencyContactsResponse_Factory create(
      Provider<Context> contextProvider) {
    return new CompanionSendEmergencyContactsResponse_Factory(contextProvider);
  }

  public static CompanionSendEmergencyContactsResponse newInstance(Context context) {
    return new CompanionSendEmergencyContactsResponse(context);
  }
}
