/*
 * Dagger factory for ModemUtilImpl. Each get call takes a Context from the provider and builds a
 * new instance through newInstance. create builds the factory itself.
 */
package com.samsung.android.watch.safety_assistance.common.system;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModemUtilImpl_Factory implements Factory<ModemUtilImpl> {
  private final Provider<Context> contextProvider;

  public ModemUtilImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ModemUtilImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ModemUtilImpl_Factory create(Provider<Context> contextProvider) {
    return new ModemUtilImpl_Factory(contextProvider);
  }

  public static ModemUtilImpl newInstance(Context context) {
    return new ModemUtilImpl(context);
  }
}
