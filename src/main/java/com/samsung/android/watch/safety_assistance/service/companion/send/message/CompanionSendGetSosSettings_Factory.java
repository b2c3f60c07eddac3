/*
 * Dagger factory that makes CompanionSendGetSosSettings instances. get pulls a Context from the
 * stored provider and builds a fresh sender each time. The static create and newInstance let code
 * obtain a factory from a provider, or a sender straight from a Context.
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
public final class CompanionSendGetSosSettings_Factory implements Factory<CompanionSendGetSosSettings> {
  private final Provider<Context> contextProvider;

  public CompanionSendGetSosSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendGetSosSettings get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionSendGetSosSettings_Factory create(Provider<Context> contextProvider) {
    return new CompanionSendGetSosSettings_Factory(contextProvider);
  }

  public static CompanionSendGetSosSettings newInstance(Context context) {
    return new CompanionSendGetSosSettings(context);
  }
}
