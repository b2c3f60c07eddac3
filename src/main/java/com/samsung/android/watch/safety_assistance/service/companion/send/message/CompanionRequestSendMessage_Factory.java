/*
 * Supplies CompanionRequestSendMessage instances for injection: create wraps a Context provider,
 * and each get asks that provider for a Context and builds a new instance through newInstance.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRequestSendMessage_Factory implements Factory<CompanionRequestSendMessage> {
  private final Provider<Context> contextProvider;

  public CompanionRequestSendMessage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRequestSendMessage get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRequestSendMessage_Factory create(Provider<Context> contextProvider) {
    return new CompanionRequestSendMessage_Factory(contextProvider);
  }

  /**
   * Constructs an instance directly from a given Context without a provider.
   */
  public static CompanionRequestSendMessage newInstance(Context context) {
    return new CompanionRequestSendMessage(context);
  }
}
