/*
 * Builds Send2ndMessageSendMessageJob instances for injection. get() resolves the context and
 * SafetyAssistanceUtil at once. It wraps the SendMessageMgr provider with DoubleCheck.lazy, so the
 * send manager is fetched only when the job first calls get() on it, and then reused. create and
 * newInstance are static entry points to the same package-private constructor.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Send2ndMessageSendMessageJob_Factory implements Factory<Send2ndMessageSendMessageJob> {
  private final Provider<Context> contextProvider;

  private final Provider<SendMessageMgr> sendManagerProvider;

  private final Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider;

  public Send2ndMessageSendMessageJob_Factory(Provider<Context> contextProvider,
      Provider<SendMessageMgr> sendManagerProvider,
      Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider) {
    this.contextProvider = contextProvider;
    this.sendManagerProvider = sendManagerProvider;
    this.safetyAssistanceUtilProvider = safetyAssistanceUtilProvider;
  }

  @Override
  public Send2ndMessageSendMessageJob get() {
    // Each call makes a new job and a new Lazy wrapper. The utility object is fixed here, while
    // the send manager is fetched only if a valid location gets sent.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(sendManagerProvider), safetyAssistanceUtilProvider.get());
  }

  public static Send2ndMessageSendMessageJob_Factory create(Provider<Context> contextProvider,
      Provider<SendMessageMgr> sendManagerProvider,
      Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider) {
    return new Send2ndMessageSendMessageJob_Factory(contextProvider, sendManagerProvider, safetyAssistanceUtilProvider);
  }

  /**
   * This class is in the job's package, which lets it call the package-private constructor.
   */
  public static Send2ndMessageSendMessageJob newInstance(Context context,
      Lazy<SendMessageMgr> sendManager, SafetyAssistanceUtil safetyAssistanceUtil) {
    return new Send2ndMessageSendMessageJob(context, sendManager, safetyAssistanceUtil);
  }
}
