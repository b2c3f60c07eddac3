/*
 * Dagger factory for CompanionSendGetSosVersion. The stored provider is queried for a Context on
 * every get, and each call constructs a new sender. The static newInstance performs that
 * construction for code that already has a Context, while create wraps a provider.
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
public final class CompanionSendGetSosVersion_Factory implements Factory<CompanionSendGetSosVersion> {
  private final Provider<Context> contextProvider;

  public CompanionSendGetSosVersion_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendGetSosVersion get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionSendGetSosVersion_Factory create(Provider<Context> contextProvider) {
    return new CompanionSendGetSosVersion_Factory(contextProvider);
  }

  public static CompanionSendGetSosVersion newInstance(Context context) {
    return new CompanionSendGetSosVersion(context);
  }
}
