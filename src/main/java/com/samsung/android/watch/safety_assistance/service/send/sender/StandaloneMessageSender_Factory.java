/*
 * Supplies StandaloneMessageSender objects to Dagger by taking a StandaloneMessageSendManager from
 * the stored provider and passing it to newInstance. The sender it returns has no SendMessageMgr
 * yet, so setSendMessageMgr has to be called on it before sendMsg is used.
 */
package com.samsung.android.watch.safety_assistance.service.send.sender;

import com.samsung.android.watch.safety_assistance.service.standalone.StandaloneMessageSendManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class StandaloneMessageSender_Factory implements Factory<StandaloneMessageSender> {
  private final Provider<StandaloneMessageSendManager> standaloneSendManagerProvider;

  public StandaloneMessageSender_Factory(
      Provider<StandaloneMessageSendManager> standaloneSendManagerProvider) {
    this.standaloneSendManagerProvider = standaloneSendManagerProvider;
  }

  @Override
  public StandaloneMessageSender get() {
    return newInstance(standaloneSendManagerProvider.get());
  }

  public static StandaloneMessageSender_Factory create(
      Provider<StandaloneMessageSendManager> standaloneSendManagerProvider) {
    return new StandaloneMessageSender_Factory(standaloneSendManagerProvider);
  }

  /**
   * Static, so component code can build a sender without a factory instance; it reaches the
   * package-private constructor from the same package.
   */
  public static StandaloneMessageSender newInstance(
      StandaloneMessageSendManager standaloneSendManager) {
    return new StandaloneMessageSender(standaloneSendManager);
  }
}
