/*
 * Supplies CompanionSendAgreementSendSosResponse instances: create wraps a Context provider, and
 * get draws a Context from it and builds a fresh instance through newInstance.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionSendAgreementSendSosResponse_Factory implements Factory<CompanionSendAgreementSendSosResponse> {
  private final Provider<Context> contextProvider;

  public CompanionSendAgreementSendSosResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendAgreementSendSosResponse get() {
    // The provider is queried on every get, so the instance uses whatever Context the provider
    // returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static CompanionSendAgreementSendSosResponse_Factory create(
      Provider<Context> contextProvider) {
    return new CompanionSendAgreementSendSosResponse_Factory(contextProvider);
  }

  public static CompanionSendAgreementSendSosResponse newInstance(Context context) {
    return new CompanionSendAgreementSendSosResponse(context);
  }
}
