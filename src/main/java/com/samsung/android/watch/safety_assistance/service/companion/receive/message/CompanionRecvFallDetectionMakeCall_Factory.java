/*
 * Implements Dagger's Factory for CompanionRecvFallDetectionMakeCall. get pulls a Context from the
 * stored provider on every call and hands it to newInstance, so each get returns a new object.
 * create and the constructor only wrap the provider, and newInstance builds an object straight
 * from a Context the caller already has.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRecvFallDetectionMakeCall_Factory implements Factory<CompanionRecvFallDetectionMakeCall> {
  private final Provider<Context> contextProvider;

  public CompanionRecvFallDetectionMakeCall_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvFallDetectionMakeCall get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvFallDetectionMakeCall_Factory create(
      Provider<Context> contextProvider) {
    return new CompanionRecvFallDetectionMakeCall_Factory(contextProvider);
  }

  public static CompanionRecvFallDetectionMakeCall newInstance(Context context) {
    return new CompanionRecvFallDetectionMakeCall(context);
  }
}
