/*
 * Dagger factory for Send1stMessageJob. get builds a new job from a fresh Context, a
 * DoubleCheck.lazy around the SendMessageMgr provider and the raw callback provider. create only
 * stores the three providers, and newInstance builds a job directly from the given values.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Send1stMessageJob_Factory implements Factory<Send1stMessageJob> {
  private final Provider<Context> contextProvider;

  private final Provider<SendMessageMgr> sendManagerProvider;

  private final Provider<Send1stMessageJob.SendCallback> callbackProvider;

  public Send1stMessageJob_Factory(Provider<Context> contextProvider,
      Provider<SendMessageMgr> sendManagerProvider,
      Provider<Send1stMessageJob.SendCallback> callbackProvider) {
    this.contextProvider = contextProvider;
    this.sendManagerProvider = sendManagerProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public Send1stMessageJob get() {
    // The callback provider is passed unwrapped, unlike the message manager, so createCallback
    // asks it again on every send instead of reusing one memoized callback.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(sendManagerProvider), callbackProvider);
  }

  public static Send1stMessageJob_Factory create(Provider<Context> contextProvider,
      Provider<SendMessageMgr> sendManagerProvider,
      Provider<Send1stMessageJob.SendCallback> callbackProvider) {
    return new Send1stMessageJob_Factory(contextProvider, sendManagerProvider, callbackProvider);
  }

  public static Send1stMessageJob newInstance(Context context, Lazy<SendMessageMgr> sendManager,
      Provider<Send1stMessageJob.SendCallback> callbackProvider) {
    return new Send1stMessageJob(context, sendManager, callbackProvider);
  }
}
