/*
 * Supplies CompanionSendSendSosResponse instances to Dagger: get() obtains a Context from the
 * Provider on each call and passes it to newInstance, so each get() builds a new sender.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionSendSendSosResponse_Factory implements Factory<CompanionSendSendSosResponse> {
  private final Provider<Context> contextProvider;

  public CompanionSendSendSosResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendSendSosResponse get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionSendSendSosResponse_Factory create(Provider<Context> contextProvider) {
    return new CompanionSendSendSosResponse_Factory(contextProvider);
  }

  /**
   * Builds the sender from a Context the caller supplies directly.
   */
  public static CompanionSendSendSosResponse newInstance(Context context) {
    return new CompanionSendSendSosResponse(context);
  }
}
