/*
 * Supplies CompanionRecvEmergencyContacts to Dagger. Each get() constructs a new receiver from the
 * provider's Context, so the contact lists of one message never reach another. create wraps a
 * provider, and newInstance builds a receiver directly from a context.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRecvEmergencyContacts_Factory implements Factory<CompanionRecvEmergencyContacts> {
  private final Provider<Context> contextProvider;

  public CompanionRecvEmergencyContacts_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionRecvEmergencyContacts get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionRecvEmergencyContacts_Factory create(Provider<Context> contextProvider) {
    return new CompanionRecvEmergencyContacts_Factory(contextProvider);
  }

  public static CompanionRecvEmergencyContacts newInstance(Context context) {
    return new CompanionRecvEmergencyContacts(context);
  }
}
