/*
 * Supplies CompanionSendResultSentMessage instances to Dagger: get() asks the Provider for a
 * Context on each call and forwards it to newInstance, so every get() creates a new sender.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionSendResultSentMessage_Factory implements Factory<CompanionSendResultSentMessage> {
  private final Provider<Context> contextProvider;

  public CompanionSendResultSentMessage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendResultSentMessage get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionSendResultSentMessage_Factory create(Provider<Context> contextProvider) {
    return new CompanionSendResultSentMessage_Factory(contextProvider);
  }

  /**
   * Builds the sender from a Context the caller already holds, without going through the Provider.
   */
  public static CompanionSendResultSentMessage newInstance(Context context) {
    return new CompanionSendResultSentMessage(context);
  }
}
