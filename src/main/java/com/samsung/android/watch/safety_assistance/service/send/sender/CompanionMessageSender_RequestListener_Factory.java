/*
 * Supplies CompanionMessageSender.RequestListener objects to Dagger. get takes a SendMessageMgr
 * from the stored provider on each call and hands it to newInstance, and create wraps a given
 * provider in a new factory.
 */
package com.samsung.android.watch.safety_assistance.service.send.sender;

import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CompanionMessageSender_RequestListener_Factory implements Factory<CompanionMessageSender.RequestListener> {
  private final Provider<SendMessageMgr> sendMgrProvider;

  public CompanionMessageSender_RequestListener_Factory(Provider<SendMessageMgr> sendMgrProvider) {
    this.sendMgrProvider = sendMgrProvider;
  }

  @Override
  public CompanionMessageSender.RequestListener get() {
    return newInstance(sendMgrProvider.get());
  }

  public static CompanionMessageSender_RequestListener_Factory create(
      Provider<SendMessageMgr> sendMgrProvider) {
    return new CompanionMessageSender_RequestListener_Factory(sendMgrProvider);
  }

  /**
   * Lets a caller that already holds a SendMessageMgr build a listener without going through a
   * provider.
   */
  public static CompanionMessageSender.RequestListener newInstance(SendMessageMgr sendMgr) {
    return new CompanionMessageSender.RequestListener(sendMgr);
  }
}
