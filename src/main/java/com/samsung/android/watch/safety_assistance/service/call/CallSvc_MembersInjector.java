/*
 * Fills the three injected fields of a CallSvc from providers, calling each provider's get once
 * per injectMembers call.
 */
package com.samsung.android.watch.safety_assistance.service.call;

import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.service.tts.TtsService;
import com.samsung.android.watch.safety_assistance.service.util.CallOutgoingNumberRule;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallSvc_MembersInjector implements MembersInjector<CallSvc> {
  // One provider per @Inject field of CallSvc, held for the injector's lifetime.
  private final Provider<CallOutgoingNumberRule> mCallOutgoingNumberRuleProvider;

  private final Provider<TtsService> mTtsServiceProvider;

  private final Provider<SafetyAssistanceUtil> mSafetyAssistanceUtilProvider;

  public CallSvc_MembersInjector(Provider<CallOutgoingNumberRule> mCallOutgoingNumberRuleProvider,
      Provider<TtsService> mTtsServiceProvider,
      Provider<SafetyAssistanceUtil> mSafetyAssistanceUtilProvider) {
    this.mCallOutgoingNumberRuleProvider = mCallOutgoingNumberRuleProvider;
    this.mTtsServiceProvider = mTtsServiceProvider;
    this.mSafetyAssistanceUtilProvider = mSafetyAssistanceUtilProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<CallSvc> create(
      Provider<CallOutgoingNumberRule> mCallOutgoingNumberRuleProvider,
      Provider<TtsService> mTtsServiceProvider,
      Provider<SafetyAssistanceUtil> mSafetyAssistanceUtilProvider) {
    return new CallSvc_MembersInjector(mCallOutgoingNumberRuleProvider, mTtsServiceProvider, mSafetyAssistanceUtilProvider);
  }

  @Override
  public void injectMembers(CallSvc instance) {
    // Sets the fields in declaration order; if a provider throws, the exception propagates and the
    // later fields stay unset.
    injectMCallOutgoingNumberRule(instance, mCallOutgoingNumberRuleProvider.get());
    injectMTtsService(instance, mTtsServiceProvider.get());
    injectMSafetyAssistanceUtil(instance, mSafetyAssistanceUtilProvider.get());
  }

  // These setters assign the fields directly, which needs them to be non-private and in the same
  // package as CallSvc.
  public static void injectMCallOutgoingNumberRule(CallSvc instance,
      CallOutgoingNumberRule mCallOutgoingNumberRule) {
    instance.mCallOutgoingNumberRule = mCallOutgoingNumberRule;
  }

  public static void injectMTtsService(CallSvc instance, TtsService mTtsService) {
    instance.mTtsService = mTtsService;
  }

  public static void injectMSafetyAssistanceUtil(CallSvc instance,
      SafetyAssistanceUtil mSafetyAssistanceUtil) {
    instance.mSafetyAssistanceUtil = mSafetyAssistanceUtil;
  }
}
