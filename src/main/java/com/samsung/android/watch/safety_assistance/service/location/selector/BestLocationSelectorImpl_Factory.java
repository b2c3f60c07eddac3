/*
 * Dagger factory for BestLocationSelectorImpl. The shared factory lives in a lazily loaded holder
 * class, and each get() builds a new selector with no stored best location.
 */
package com.samsung.android.watch.safety_assistance.service.location.selector;

import dagger.internal.Factory;

public final class BestLocationSelectorImpl_Factory implements Factory<BestLocationSelectorImpl> {
  @Override
  public BestLocationSelectorImpl get() {
    return newInstance();
  }

  public static BestLocationSelectorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BestLocationSelectorImpl newInstance() {
    return new BestLocationSelectorImpl();
  }

  private static final class InstanceHolder {
    private static final BestLocationSelectorImpl_Factory INSTANCE = new BestLocationSelectorImpl_Factory();
  }
}
