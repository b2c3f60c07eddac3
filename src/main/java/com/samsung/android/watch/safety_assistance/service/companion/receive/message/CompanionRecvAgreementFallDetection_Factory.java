/*
 * Supplies CompanionRecvAgreementFallDetection instances through the Dagger Factory interface.
 * Each get() takes a Context from the provider and builds a new receiver, so two messages never
 * share parsed fields. create wraps a provider, and newInstance builds a receiver directly from a
 * context.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRecvAgreementFallDetection_Factory implements Factory<CompanionRecvAgreementFallDetection> {
  private final Provider<Context> contextProvider;

  public CompanionRecvAgreementFallDetection_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvAgreementFallDetection get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvAgreementFallDetection_Factory create(
      Provider<Context> contextProvider) {
    return new CompanionRecvAgreementFallDetection_Factory(contextProvider);
  }

  public static CompanionRecvAgreementFallDetection newInstance(Context context) {
    return new CompanionRecvAgreementFallDetection(context);
  }
}
