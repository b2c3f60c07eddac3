/*
 * Supplies CompanionSendRestoreData instances to Dagger: get() pulls a Context from the held
 * Provider on every call and passes it to newInstance, so each get() yields a new sender.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionSendRestoreData_Factory implements Factory<CompanionSendRestoreData> {
  private final Provider<Context> contextProvider;

  public CompanionSendRestoreData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendRestoreData get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionSendRestoreData_Factory create(Provider<Context> contextProvider) {
    return new CompanionSendRestoreData_Factory(contextProvider);
  }

  /**
   * Takes the Context directly, bypassing the Provider, for callers that already hold one.
   */
  public static CompanionSendRestoreData newInstance(Context context) {
    return new CompanionSendRestoreData(context);
  }
}
