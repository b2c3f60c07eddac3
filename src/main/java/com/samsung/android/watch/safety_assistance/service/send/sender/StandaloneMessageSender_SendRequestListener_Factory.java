/*
 * Supplies StandaloneMessageSender.SendRequestListener objects to Dagger, each built with a
 * SendMessageMgr taken from the stored provider on every get call. create wraps a provider in a
 * new factory. newInstance builds a listener directly, reaching the package-private constructor
 * from the same package.
 */
package com.samsung.android.watch.safety_assistance.service.send.sender;

import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class StandaloneMessageSender_SendRequestListener_Factory implements Factory<StandaloneMessageSender.SendRequestListener> {
  private final Provider<SendMessageMgr> sendManagerProvider;

  public StandaloneMessageSender_SendRequestListener_Factory(
      Provider<SendMessageMgr> sendManagerProvider) {
    this.sendManagerProvider = sendManagerProvider;
  }

  /**
   * Builds a new listener on each call.
   */
  @Override
  public StandaloneMessageSender.SendRequestListener get() {
    return newInstance(sendManagerProvider.get());
  }

  public static StandaloneMessageSender_SendRequestListener_Factory create(
      Provider<SendMessageMgr> sendManagerProvider) {
    return new StandaloneMessageSender_SendRequestListener_Factory(sendManagerProvider);
  }

  public static StandaloneMessageSender.SendRequestListener newInstance(SendMessageMgr sendManager) {
    return new StandaloneMessageSender.SendRequestListener(sendManager);
  }
}
