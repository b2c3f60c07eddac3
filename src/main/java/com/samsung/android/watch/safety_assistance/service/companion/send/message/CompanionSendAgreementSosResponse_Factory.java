/*
 * Creates CompanionSendAgreementSosResponse objects for injection, pulling a Context from the
 * stored provider on each get and passing it to newInstance.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionSendAgreementSosResponse_Factory implements Factory<CompanionSendAgreementSosResponse> {
  private final Provider<Context> contextProvider;

  public CompanionSendAgreementSosResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendAgreementSosResponse get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static shortcut that gives the same result as calling the constructor with the same provider.
   */
  public static CompanionSendAgreementSosResponse_Factory create(Provider<Context> contextProvider) {
    return new CompanionSendAgreementSosResponse_Factory(contextProvider);
  }

  /**
   * Lets callers build an instance from a ready Context with no provider involved.
   */
  public static CompanionSendAgreementSosResponse newInstance(Context context) {
    return new CompanionSendAgreementSosResponse(context);
  }
}
