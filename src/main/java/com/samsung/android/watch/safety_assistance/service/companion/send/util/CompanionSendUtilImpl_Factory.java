/*
 * Dagger factory for CompanionSendUtilImpl. get() takes a Context from the provider on each call
 * and hands it to newInstance, so each get() constructs a separate instance. The static create()
 * and newInstance() methods are the entry points the component uses.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionSendUtilImpl_Factory implements Factory<CompanionSendUtilImpl> {
  private final Provider<Context> contextProvider;

  public CompanionSendUtilImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionSendUtilImpl get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionSendUtilImpl_Factory create(Provider<Context> contextProvider) {
    return new CompanionSendUtilImpl_Factory(contextProvider);
  }

  public static CompanionSendUtilImpl newInstance(Context context) {
    return new CompanionSendUtilImpl(context);
  }
}
