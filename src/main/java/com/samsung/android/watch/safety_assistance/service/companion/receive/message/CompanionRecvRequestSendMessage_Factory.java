/*
 * Dagger factory for CompanionRecvRequestSendMessage. It holds providers for the context and the
 * listener set and resolves both on every get(), so each get() builds a new handler from whatever
 * those providers return at that moment. create only wraps the two providers.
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
public final class CompanionRecvRequestSendMessage_Factory implements Factory<CompanionRecvRequestSendMessage> {
  private final Provider<Context> contextProvider;

  private final Provider<Set<CompanionRecvRequestSendMessage.Listener>> listenersProvider;

  public CompanionRecvRequestSendMessage_Factory(Provider<Context> contextProvider,
      Provider<Set<CompanionRecvRequestSendMessage.Listener>> listenersProvider) {
    this.contextProvider = contextProvider;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public CompanionRecvRequestSendMessage get() {
    return newInstance(contextProvider.get(), listenersProvider.get());
  }

  public static CompanionRecvRequestSendMessage_Factory create(
      Provider<Context> contextProvider, Provider<Set<CompanionRecvRequestSendMessage.Listener>> listenersProvider) {
    return new CompanionRecvRequestSendMessage_Factory(contextProvider, listenersProvider);
  }

  // Builds the handler directly from values already in hand. get() delegates here, and it can be
  // called without a factory instance.
  public static CompanionRecvRequestSendMessage newInstance(Context context,
      Set<CompanionRecvRequestSendMessage.Listener> listeners) {
    return new CompanionRecvRequestSendMessage(context, listeners);
  }
}
