/*
 * Dagger factory for InnerLocationListenerImpl. It has no dependencies, so one shared factory
 * instance is kept in a holder class, and each get() returns a new listener.
 */
package com.samsung.android.watch.safety_assistance.service.location.internal;

import dagger.internal.Factory;

public final class InnerLocationListenerImpl_Factory implements Factory<InnerLocationListenerImpl> {
  @Override
  public InnerLocationListenerImpl get() {
    return newInstance();
  }

  public static InnerLocationListenerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InnerLocationListenerImpl newInstance() {
    return new InnerLocationListenerImpl();
  }

  private static final class InstanceHolder {
    private static final InnerLocationListenerImpl_Factory INSTANCE = new InnerLocationListenerImpl_Factory();
  }
}
