/*
 * Supplies SharedLocationSendMessageJob instances: get takes the Context directly but wraps the
 * SendMessageMgr and SafetyAssistanceUtil providers in DoubleCheck.lazy, so neither is requested
 * until the job first uses it. The static create and newInstance methods let callers build a
 * factory or a job without calling get.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedLocationSendMessageJob_Factory implements Factory<SharedLocationSendMessageJob> {
  private final Provider<Context> contextProvider;

  private final Provider<SendMessageMgr> sendManagerProvider;

  private final Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider;

  public SharedLocationSendMessageJob_Factory(Provider<Context> contextProvider,
      Provider<SendMessageMgr> sendManagerProvider,
      Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider) {
    this.contextProvider = contextProvider;
    this.sendManagerProvider = sendManagerProvider;
    this.safetyAssistanceUtilProvider = safetyAssistanceUtilProvider;
  }

  @Override
  public SharedLocationSendMessageJob get() {
    // Every call yields a new job with new Lazy wrappers, and each wrapper caches its first result
    // for that job only.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(sendManagerProvider), DoubleCheck.lazy(safetyAssistanceUtilProvider));
  }

  public static SharedLocationSendMessageJob_Factory create(Provider<Context> contextProvider,
      Provider<SendMessageMgr> sendManagerProvider,
      Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider) {
    return new SharedLocationSendMessageJob_Factory(contextProvider, sendManagerProvider, safetyAssistanceUtilProvider);
  }

  public static SharedLocationSendMessageJob newInstance(Context ctx, Lazy<SendMessageMgr> sdm,
      Lazy<SafetyAssistanceUtil> sam) {
    // The job's constructor is package-private, so this method is the public route to it.
    return new SharedLocationSendMessageJob(ctx, sdm, sam);
  }
}
