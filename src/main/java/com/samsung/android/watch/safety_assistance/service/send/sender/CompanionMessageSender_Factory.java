/*
 * Builds CompanionMessageSender instances for the Dagger object graph from a Context provider and
 * a CompanionSendUtil provider. get pulls a value from each provider on every call and passes both
 * to newInstance. create and newInstance are static entry points for the component code that wires
 * the graph.
 */
package com.samsung.android.watch.safety_assistance.service.send.sender;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CompanionMessageSender_Factory implements Factory<CompanionMessageSender> {
  private final Provider<Context> contextProvider;

  private final Provider<CompanionSendUtil> companionSendUtilProvider;

  public CompanionMessageSender_Factory(Provider<Context> contextProvider,
      Provider<CompanionSendUtil> companionSendUtilProvider) {
    this.contextProvider = contextProvider;
    this.companionSendUtilProvider = companionSendUtilProvider;
  }

  @Override
  public CompanionMessageSender get() {
    return newInstance(contextProvider.get(), companionSendUtilProvider.get());
  }

  public static CompanionMessageSender_Factory create(Provider<Context> contextProvider,
      Provider<CompanionSendUtil> companionSendUtilProvider) {
    return new CompanionMessageSender_Factory(contextProvider, companionSendUtilProvider);
  }

  /**
   * Sits in the same package so it can reach the sender's package-private constructor.
   */
  public static CompanionMessageSender newInstance(Context context,
      CompanionSendUtil companionSendUtil) {
    return new CompanionMessageSender(context, companionSendUtil);
  }
}
