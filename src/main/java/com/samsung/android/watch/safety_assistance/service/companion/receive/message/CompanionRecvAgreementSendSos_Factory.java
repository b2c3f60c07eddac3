/*
 * Provides CompanionRecvAgreementSendSos through the Dagger Factory interface. Each get() asks the
 * provider for a Context and constructs a new receiver, so nothing parsed carries over between
 * messages. create wraps a provider, and newInstance builds a receiver straight from a context.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRecvAgreementSendSos_Factory implements Factory<CompanionRecvAgreementSendSos> {
  private final Provider<Context> contextProvider;

  public CompanionRecvAgreementSendSos_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvAgreementSendSos get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvAgreementSendSos_Factory create(Provider<Context> contextProvider) {
    return new CompanionRecvAgreementSendSos_Factory(contextProvider);
  }

  public static CompanionRecvAgreementSendSos newInstance(Context context) {
    return new CompanionRecvAgreementSendSos(context);
  }
}
