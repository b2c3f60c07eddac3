/*
 * Provides CompanionSendAgreementFallDetectionResponse objects for injection: create stores a
 * Context provider, and get fetches a Context from it on each call and passes it to newInstance.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionSendAgreementFallDetectionResponse_Factory implements Factory<CompanionSendAgreementFallDetectionResponse> {
  private final Provider<Context> contextProvider;

  public CompanionSendAgreementFallDetectionResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendAgreementFallDetectionResponse get() {
    // A new instance is made per call and nothing is cached, so two get calls return distinct
    // objects.
    return newInstance(contextProvider.get());
  }

  public static CompanionSendAgreementFallDetectionResponse_Factory create(
      Provider<Context> contextProvider) {
    return new CompanionSendAgreementFallDetectionResponse_Factory(contextProvider);
  }

  public static CompanionSendAgreementFallDetectionResponse newInstance(Context context) {
    return new CompanionSendAgreementFallDetectionResponse(context);
  }
}
