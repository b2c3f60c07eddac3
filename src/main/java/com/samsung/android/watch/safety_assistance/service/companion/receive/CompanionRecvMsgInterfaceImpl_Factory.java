/*
 * Dagger factory that builds CompanionRecvMsgInterfaceImpl from a Context provider and a provider
 * of the msgid-to-handler map. get resolves both providers on every call and passes the results to
 * newInstance, so each get returns a new instance.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.companion.receive.message.CompanionRecvMsg;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class CompanionRecvMsgInterfaceImpl_Factory implements Factory<CompanionRecvMsgInterfaceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Map<String, CompanionRecvMsg>> msgMapProvider;

  public CompanionRecvMsgInterfaceImpl_Factory(Provider<Context> contextProvider,
      Provider<Map<String, CompanionRecvMsg>> msgMapProvider) {
    this.contextProvider = contextProvider;
    this.msgMapProvider = msgMapProvider;
  }

  @Override
  public CompanionRecvMsgInterfaceImpl get() {
    // The providers are queried when get runs, not at construction, so each instance receives what
    // they supply at that moment.
    return newInstance(contextProvider.get(), msgMapProvider.get());
  }

  public static CompanionRecvMsgInterfaceImpl_Factory create(Provider<Context> contextProvider,
      Provider<Map<String, CompanionRecvMsg>> msgMapProvider) {
    return new CompanionRecvMsgInterfaceImpl_Factory(contextProvider, msgMapProvider);
  }

  public static CompanionRecvMsgInterfaceImpl newInstance(Context context,
      Map<String, CompanionRecvMsg> recvMsgMap) {
    return new CompanionRecvMsgInterfaceImpl(context, recvMsgMap);
  }
}
