/*
 * Dagger factory that builds SafetyAssistanceUtilImpl from providers for a Context and a
 * OneNumberUtil. get asks both providers for values and constructs a new instance on every call,
 * passing them in constructor order. The static create and newInstance methods build the factory
 * or an instance directly. The OneNumberUtil provider returns whatever the module binds, which is
 * OneNumberUtilImpl.
 */
package com.samsung.android.watch.safety_assistance.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafetyAssistanceUtilImpl_Factory implements Factory<SafetyAssistanceUtilImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<OneNumberUtil> oneNumberUtilProvider;

  public SafetyAssistanceUtilImpl_Factory(Provider<Context> contextProvider,
      Provider<OneNumberUtil> oneNumberUtilProvider) {
    this.contextProvider = contextProvider;
    this.oneNumberUtilProvider = oneNumberUtilProvider;
  }

  @Override
  public SafetyAssistanceUtilImpl get() {
    return newInstance(contextProvider.get(), oneNumberUtilProvider.get());
  }

  public static SafetyAssistanceUtilImpl_Factory create(Provider<Context> contextProvider,
      Provider<OneNumberUtil> oneNumberUtilProvider) {
    return new SafetyAssistanceUtilImpl_Factory(contextProvider, oneNumberUtilProvider);
  }

  public static SafetyAssistanceUtilImpl newInstance(Context context,
      OneNumberUtil oneNumberUtil) {
    return new SafetyAssistanceUtilImpl(context, oneNumberUtil);
  }
}
