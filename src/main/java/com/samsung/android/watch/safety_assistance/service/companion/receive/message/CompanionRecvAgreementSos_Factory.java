/*
 * Lets Dagger obtain CompanionRecvAgreementSos instances. Each get() builds a new receiver from
 * the provider's Context, so parsed fields stay per message. create builds the factory, and
 * newInstance constructs a receiver directly.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRecvAgreementSos_Factory implements Factory<CompanionRecvAgreementSos> {
  private final Provider<Context> contextProvider;

  public CompanionRecvAgreementSos_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvAgreementSos get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvAgreementSos_Factory create(Provider<Context> contextProvider) {
    return new CompanionRecvAgreementSos_Factory(contextProvider);
  }

  public static CompanionRecvAgreementSos newInstance(Context context) {
    return new CompanionRecvAgreementSos(context);
  }
}
