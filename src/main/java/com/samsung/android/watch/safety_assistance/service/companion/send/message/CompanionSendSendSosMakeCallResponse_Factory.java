/*
 * Supplies CompanionSendSendSosMakeCallResponse instances to Dagger: get() draws a Context from
 * the held Provider each time and hands it to newInstance, so every get() yields a new sender.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionSendSendSosMakeCallResponse_Factory implements Factory<CompanionSendSendSosMakeCallResponse> {
  private final Provider<Context> contextProvider;

  public CompanionSendSendSosMakeCallResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendSendSosMakeCallResponse get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionSendSendSosMakeCallResponse_Factory create(
      Provider<Context> contextProvider) {
    return new CompanionSendSendSosMakeCallResponse_Factory(contextProvider);
  }

  /**
   * Creates the sender directly from a Context, without consulting the Provider.
   */
  public static CompanionSendSendSosMakeCallResponse newInstance(Context context) {
    return new CompanionSendSendSosMakeCallResponse(context);
  }
}
