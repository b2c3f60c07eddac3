/*
 * Dagger factory for CompanionSendInitializeSendSos. Each get pulls the current Context from the
 * provider and wraps it in a new sender. create produces a factory around a provider, and
 * newInstance builds a sender from a Context the caller already holds.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CompanionSendInitializeSendSos_Factory implements Factory<CompanionSendInitializeSendSos> {
  private final Provider<Context> contextProvider;

  public CompanionSendInitializeSendSos_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendInitializeSendSos get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionSendInitializeSendSos_Factory create(Provider<Context> contextProvider) {
    return new CompanionSendInitializeSendSos_Factory(contextProvider);
  }

  public static CompanionSendInitializeSendSos newInstance(Context context) {
    return new CompanionSendInitializeSendSos(context);
  }
}
