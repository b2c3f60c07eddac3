/*
 * Dagger factory that keeps providers for the context and the listener set and calls both on each
 * get(). So every get() returns a new CompanionRecvResultSentMessage built from the values
 * supplied at that time.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanionRecvResultSentMessage_Factory implements Factory<CompanionRecvResultSentMessage> {
  private final Provider<Context> contextProvider;

  private final Provider<Set<CompanionRecvResultSentMessage.Listener>> listenersProvider;

  public CompanionRecvResultSentMessage_Factory(Provider<Context> contextProvider,
      Provider<Set<CompanionRecvResultSentMessage.Listener>> listenersProvider) {
    this.contextProvider = contextProvider;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public CompanionRecvResultSentMessage get() {
    return newInstance(contextProvider.get(), listenersProvider.get());
  }

  // create only stores the two providers in a new factory. Nothing is resolved until get().
  public static CompanionRecvResultSentMessage_Factory create(Provider<Context> contextProvider,
      Provider<Set<CompanionRecvResultSentMessage.Listener>> listenersProvider) {
    return new CompanionRecvResultSentMessage_Factory(contextProvider, listenersProvider);
  }

  // Builds the handler from values already in hand. get() delegates here after resolving its
  // providers.
  public static CompanionRecvResultSentMessage newInstance(Context context,
      Set<CompanionRecvResultSentMessage.Listener> listeners) {
    return new CompanionRecvResultSentMessage(context, listeners);
  }
}
