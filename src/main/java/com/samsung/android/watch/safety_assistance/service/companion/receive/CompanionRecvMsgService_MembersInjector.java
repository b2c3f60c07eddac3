/*
 * Dagger members injector that fills CompanionRecvMsgService's @Inject field from a provider.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanionRecvMsgService_MembersInjector implements MembersInjector<CompanionRecvMsgService> {
  private final Provider<CompanionRecvMsgInterface> mRecvMsgServiceProvider;

  public CompanionRecvMsgService_MembersInjector(
      Provider<CompanionRecvMsgInterface> mRecvMsgServiceProvider) {
    this.mRecvMsgServiceProvider = mRecvMsgServiceProvider;
  }

  public static MembersInjector<CompanionRecvMsgService> create(
      Provider<CompanionRecvMsgInterface> mRecvMsgServiceProvider) {
    return new CompanionRecvMsgService_MembersInjector(mRecvMsgServiceProvider);
  }

  @Override
  public void injectMembers(CompanionRecvMsgService instance) {
    // The provider is queried on each injectMembers call, so every injected service gets the value
    // the provider returns at that time.
    injectMRecvMsgService(instance, mRecvMsgServiceProvider.get());
  }

  /**
   * Assigns the field directly, which works because mRecvMsgService is package-private and this
   * injector is in the same package.
   */
  public static void injectMRecvMsgService(CompanionRecvMsgService instance,
      CompanionRecvMsgInterface mRecvMsgService) {
    instance.mRecvMsgService = mRecvMsgService;
  }
}
