/*
 * Fills the mSendMsgService field of CompanionSendMsgService. injectMembers gets an implementation
 * from the stored provider, and injectMSendMsgService writes it straight into the service's
 * package-visible field. Each injection reads the provider again.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanionSendMsgService_MembersInjector implements MembersInjector<CompanionSendMsgService> {
  private final Provider<CompanionSendMsgInterface> mSendMsgServiceProvider;

  public CompanionSendMsgService_MembersInjector(
      Provider<CompanionSendMsgInterface> mSendMsgServiceProvider) {
    this.mSendMsgServiceProvider = mSendMsgServiceProvider;
  }

  public static MembersInjector<CompanionSendMsgService> create(
      Provider<CompanionSendMsgInterface> mSendMsgServiceProvider) {
    return new CompanionSendMsgService_MembersInjector(mSendMsgServiceProvider);
  }

  @Override
  public void injectMembers(CompanionSendMsgService instance) {
    injectMSendMsgService(instance, mSendMsgServiceProvider.get());
  }

  public static void injectMSendMsgService(CompanionSendMsgService instance,
      CompanionSendMsgInterface mSendMsgService) {
    // This direct assignment only compiles because the field is not private and the two classes
    // share a package; making the field private would break injection.
    instance.mSendMsgService = mSendMsgService;
  }
}
