/*
 * Dagger factory creating CompanionSendInitializeSos senders. get requests a Context from the
 * provider and constructs a new sender each time, create wraps a provider in a factory, and
 * newInstance builds a sender straight from a given Context.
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
public final class CompanionSendInitializeSos_Factory implements Factory<CompanionSendInitializeSos> {
  private final Provider<Context> contextProvider;

  public CompanionSendInitializeSos_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendInitializeSos get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionSendInitializeSos_Factory create(Provider<Context> contextProvider) {
    return new CompanionSendInitializeSos_Factory(contextProvider);
  }

  public static CompanionSendInitializeSos newInstance(Context context) {
    return new CompanionSendInitializeSos(context);
  }
}
