/*
 * Supplies CompanionSendSendSos instances to Dagger: get() takes a Context from the held Provider
 * on each call and hands it to newInstance, so every get() returns a new sender.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionSendSendSos_Factory implements Factory<CompanionSendSendSos> {
  private final Provider<Context> contextProvider;

  public CompanionSendSendSos_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendSendSos get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionSendSendSos_Factory create(Provider<Context> contextProvider) {
    return new CompanionSendSendSos_Factory(contextProvider);
  }

  /**
   * Skips the Provider and constructs the sender from the given Context.
   */
  public static CompanionSendSendSos newInstance(Context context) {
    return new CompanionSendSendSos(context);
  }
}
