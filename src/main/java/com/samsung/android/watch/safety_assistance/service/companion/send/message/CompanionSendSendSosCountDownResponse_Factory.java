/*
 * Supplies CompanionSendSendSosCountDownResponse instances to Dagger: get() fetches a Context from
 * the held Provider on every call and passes it to newInstance, so each get() returns a new
 * sender.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionSendSendSosCountDownResponse_Factory implements Factory<CompanionSendSendSosCountDownResponse> {
  private final Provider<Context> contextProvider;

  public CompanionSendSendSosCountDownResponse_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendSendSosCountDownResponse get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionSendSendSosCountDownResponse_Factory create(
      Provider<Context> contextProvider) {
    return new CompanionSendSendSosCountDownResponse_Factory(contextProvider);
  }

  /**
   * Constructs the sender straight from a given Context, bypassing the Provider.
   */
  public static CompanionSendSendSosCountDownResponse newInstance(Context context) {
    return new CompanionSendSendSosCountDownResponse(context);
  }
}
