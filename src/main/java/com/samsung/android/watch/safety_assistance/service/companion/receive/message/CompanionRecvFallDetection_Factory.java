/*
 * Implements Dagger's Factory for CompanionRecvFallDetection, which needs two dependencies. get
 * draws a Context and a SafetyAssistanceUtil from the two stored providers on every call and
 * passes them to newInstance, so each get builds a new object. create and the constructor only
 * keep the providers, and newInstance builds directly from values the caller already holds.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRecvFallDetection_Factory implements Factory<CompanionRecvFallDetection> {
  private final Provider<Context> contextProvider;

  private final Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider;

  public CompanionRecvFallDetection_Factory(Provider<Context> contextProvider,
      Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider) {
    this.contextProvider = contextProvider;
    this.safetyAssistanceUtilProvider = safetyAssistanceUtilProvider;
  }

  @Override
  public CompanionRecvFallDetection get() {
    // Context comes first and SafetyAssistanceUtil second, matching the constructor's parameter
    // order.
    return newInstance(contextProvider.get(), safetyAssistanceUtilProvider.get());
  }

  public static CompanionRecvFallDetection_Factory create(Provider<Context> contextProvider,
      Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider) {
    return new CompanionRecvFallDetection_Factory(contextProvider, safetyAssistanceUtilProvider);
  }

  public static CompanionRecvFallDetection newInstance(Context context,
      SafetyAssistanceUtil safetyAssistanceUtil) {
    return new CompanionRecvFallDetection(context, safetyAssistanceUtil);
  }
}
