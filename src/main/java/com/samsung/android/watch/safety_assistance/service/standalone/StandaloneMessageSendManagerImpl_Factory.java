/*
 * Dagger-generated factory for StandaloneMessageSendManagerImpl. Each get builds a new instance
 * from the current Context and a lazy ConnectionManager, while the static create and newInstance
 * let other generated code build the factory or the instance directly.
 */
package com.samsung.android.watch.safety_assistance.service.standalone;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.util.ConnectionManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandaloneMessageSendManagerImpl_Factory implements Factory<StandaloneMessageSendManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public StandaloneMessageSendManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.contextProvider = contextProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public StandaloneMessageSendManagerImpl get() {
    // DoubleCheck.lazy delays connectionManagerProvider.get() until the first Lazy.get(), then
    // returns that same ConnectionManager on every later call. The manager is therefore built only
    // once sendRequest first needs it.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(connectionManagerProvider));
  }

  public static StandaloneMessageSendManagerImpl_Factory create(
      Provider<Context> contextProvider, Provider<ConnectionManager> connectionManagerProvider) {
    return new StandaloneMessageSendManagerImpl_Factory(contextProvider, connectionManagerProvider);
  }

  public static StandaloneMessageSendManagerImpl newInstance(Context context,
      Lazy<ConnectionManager> connectionManager) {
    return new StandaloneMessageSendManagerImpl(context, connectionManager);
  }
}
