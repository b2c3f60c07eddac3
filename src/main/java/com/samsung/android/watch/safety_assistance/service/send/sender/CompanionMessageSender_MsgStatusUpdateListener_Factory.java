/*
 * Supplies CompanionMessageSender.MsgStatusUpdateListener objects to Dagger, each built around a
 * SendMessageMgr taken from the stored provider. get asks the provider on every call and delegates
 * to newInstance, while create wraps a given provider in a new factory.
 */
package com.samsung.android.watch.safety_assistance.service.send.sender;

import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CompanionMessageSender_MsgStatusUpdateListener_Factory implements Factory<CompanionMessageSender.MsgStatusUpdateListener> {
  private final Provider<SendMessageMgr> sendMgrProvider;

  public CompanionMessageSender_MsgStatusUpdateListener_Factory(
      Provider<SendMessageMgr> sendMgrProvider) {
    this.sendMgrProvider = sendMgrProvider;
  }

  /**
   * Builds a new listener on each call; whether the SendMessageMgr is shared depends on how the
   * provider is bound.
   */
  @Override
  public CompanionMessageSender.MsgStatusUpdateListener get() {
    return newInstance(sendMgrProvider.get());
  }

  public static CompanionMessageSender_MsgStatusUpdateListener_Factory create(
      Provider<SendMessageMgr> sendMgrProvider) {
    return new CompanionMessageSender_MsgStatusUpdateListener_Factory(sendMgrProvider);
  }

  public static CompanionMessageSender.MsgStatusUpdateListener newInstance(
      SendMessageMgr sendMgr) {
    return new CompanionMessageSender.MsgStatusUpdateListener(sendMgr);
  }
}
