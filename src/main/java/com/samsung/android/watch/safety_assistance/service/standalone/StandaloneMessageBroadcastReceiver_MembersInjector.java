/*
 * Dagger-generated injector for StandaloneMessageBroadcastReceiver. injectMembers takes a value
 * from the provider on each call and passes it to the static injectMReceiver, which writes the
 * package-private field directly.
 */
package com.samsung.android.watch.safety_assistance.service.standalone;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link StandaloneMessageBroadcastReceiver}.
 */
public final class StandaloneMessageBroadcastReceiver_MembersInjector implements MembersInjector<StandaloneMessageBroadcastReceiver> {
  /**
   * Whether this returns a shared or a new SentIntentReceiver depends on its binding.
   */
  private final Provider<StandaloneMessageSendManager.SentIntentReceiver> mReceiverProvider;

  public StandaloneMessageBroadcastReceiver_MembersInjector(
      Provider<StandaloneMessageSendManager.SentIntentReceiver> mReceiverProvider) {
    this.mReceiverProvider = mReceiverProvider;
  }

  public static MembersInjector<StandaloneMessageBroadcastReceiver> create(
      Provider<StandaloneMessageSendManager.SentIntentReceiver> mReceiverProvider) {
    return new StandaloneMessageBroadcastReceiver_MembersInjector(mReceiverProvider);
  }

  @Override
  public void injectMembers(StandaloneMessageBroadcastReceiver instance) {
    injectMReceiver(instance, mReceiverProvider.get());
  }

  /**
   * Static, so other generated code can set the field without an injector instance. It writes the
   * field directly, so this class must stay in the receiver's package.
   */
  public static void injectMReceiver(StandaloneMessageBroadcastReceiver instance,
      StandaloneMessageSendManager.SentIntentReceiver mReceiver) {
    instance.mReceiver = mReceiver;
  }
}
