/*
 * Members injector for SafetyAssistanceReceiver: injectMembers takes a SafetyAssistanceUtil from
 * the Provider and assigns it to the receiver's field. The static injectMSafetyAssistanceUtil does
 * only the assignment, so a caller that already holds an instance, as onReceive does, can set the
 * field without a Provider.
 */
package com.samsung.android.watch.safety_assistance.ui;

import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyAssistanceReceiver_MembersInjector implements MembersInjector<SafetyAssistanceReceiver> {
  private final Provider<SafetyAssistanceUtil> mSafetyAssistanceUtilProvider;

  public SafetyAssistanceReceiver_MembersInjector(
      Provider<SafetyAssistanceUtil> mSafetyAssistanceUtilProvider) {
    this.mSafetyAssistanceUtilProvider = mSafetyAssistanceUtilProvider;
  }

  public static MembersInjector<SafetyAssistanceReceiver> create(
      Provider<SafetyAssistanceUtil> mSafetyAssistanceUtilProvider) {
    return new SafetyAssistanceReceiver_MembersInjector(mSafetyAssistanceUtilProvider);
  }

  @Override
  public void injectMembers(SafetyAssistanceReceiver instance) {
    injectMSafetyAssistanceUtil(instance, mSafetyAssistanceUtilProvider.get());
  }

  public static void injectMSafetyAssistanceUtil(SafetyAssistanceReceiver instance,
      SafetyAssistanceUtil mSafetyAssistanceUtil) {
    // Works only because the field is package-private and this class shares the receiver's
    // package.
    instance.mSafetyAssistanceUtil = mSafetyAssistanceUtil;
  }
}
