/*
 * Dagger factory for RegisterBatteryAlertJob. Each get pulls a Context and wraps the
 * SendMessageMgr provider in DoubleCheck.lazy, so a new job is built on every call. The message
 * manager is only requested when that job first needs it. create only stores both providers;
 * newInstance builds a job from values already in hand.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterBatteryAlertJob_Factory implements Factory<RegisterBatteryAlertJob> {
  private final Provider<Context> contextProvider;

  private final Provider<SendMessageMgr> sendManagerProvider;

  public RegisterBatteryAlertJob_Factory(Provider<Context> contextProvider,
      Provider<SendMessageMgr> sendManagerProvider) {
    this.contextProvider = contextProvider;
    this.sendManagerProvider = sendManagerProvider;
  }

  @Override
  public RegisterBatteryAlertJob get() {
    // Each get makes a fresh Lazy, so the memoized SendMessageMgr is reused within one job
    // instance but not across jobs.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(sendManagerProvider));
  }

  public static RegisterBatteryAlertJob_Factory create(Provider<Context> contextProvider,
      Provider<SendMessageMgr> sendManagerProvider) {
    return new RegisterBatteryAlertJob_Factory(contextProvider, sendManagerProvider);
  }

  public static RegisterBatteryAlertJob newInstance(Context context,
      Lazy<SendMessageMgr> sendManager) {
    return new RegisterBatteryAlertJob(context, sendManager);
  }
}
