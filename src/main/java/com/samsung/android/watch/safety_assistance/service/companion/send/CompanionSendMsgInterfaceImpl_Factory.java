/*
 * Supplies CompanionSendMsgInterfaceImpl objects to Dagger. It holds two providers, one for the
 * application Context and one for the map from message id to send handler. get() reads both and
 * passes them to newInstance, so each call builds a new dispatcher. create builds the factory from
 * providers, and newInstance builds directly from values that are already resolved.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.companion.send.data.Data;
import com.samsung.android.watch.safety_assistance.service.companion.send.message.CompanionSendMsg;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanionSendMsgInterfaceImpl_Factory implements Factory<CompanionSendMsgInterfaceImpl> {
  private final Provider<Context> contextProvider;

  // Supplies the map that processCompanionRequest searches by message id.
  private final Provider<Map<String, CompanionSendMsg<? extends Data>>> msgMapProvider;

  public CompanionSendMsgInterfaceImpl_Factory(Provider<Context> contextProvider,
      Provider<Map<String, CompanionSendMsg<? extends Data>>> msgMapProvider) {
    this.contextProvider = contextProvider;
    this.msgMapProvider = msgMapProvider;
  }

  @Override
  public CompanionSendMsgInterfaceImpl get() {
    // Both providers are read on every call, so each dispatcher receives whatever map and Context
    // they currently return.
    return newInstance(contextProvider.get(), msgMapProvider.get());
  }

  public static CompanionSendMsgInterfaceImpl_Factory create(Provider<Context> contextProvider,
      Provider<Map<String, CompanionSendMsg<? extends Data>>> msgMapProvider) {
    return new CompanionSendMsgInterfaceImpl_Factory(contextProvider, msgMapProvider);
  }

  public static CompanionSendMsgInterfaceImpl newInstance(Context context,
      Map<String, CompanionSendMsg<? extends Data>> msgMap) {
    return new CompanionSendMsgInterfaceImpl(context, msgMap);
  }
}
