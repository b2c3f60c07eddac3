/*
 * Dagger-generated factory for the nested SentIntentReceiver. Each get asks listenerProvider for a
 * Listener and wraps it in a new receiver, while create and newInstance serve other generated
 * code.
 */
package com.samsung.android.watch.safety_assistance.service.standalone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandaloneMessageSendManagerImpl_SentIntentReceiver_Factory implements Factory<StandaloneMessageSendManagerImpl.SentIntentReceiver> {
  private final Provider<StandaloneMessageSendManager.Listener> listenerProvider;

  public StandaloneMessageSendManagerImpl_SentIntentReceiver_Factory(
      Provider<StandaloneMessageSendManager.Listener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public StandaloneMessageSendManagerImpl.SentIntentReceiver get() {
    // The Listener is resolved on every get, so whether receivers share one listener depends on
    // how Listener is bound.
    return newInstance(listenerProvider.get());
  }

  public static StandaloneMessageSendManagerImpl_SentIntentReceiver_Factory create(
      Provider<StandaloneMessageSendManager.Listener> listenerProvider) {
    return new StandaloneMessageSendManagerImpl_SentIntentReceiver_Factory(listenerProvider);
  }

  public static StandaloneMessageSendManagerImpl.SentIntentReceiver newInstance(
      StandaloneMessageSendManager.Listener listener) {
    return new StandaloneMessageSendManagerImpl.SentIntentReceiver(listener);
  }
}
