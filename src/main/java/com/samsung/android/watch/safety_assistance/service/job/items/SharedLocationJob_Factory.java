/*
 * Builds SharedLocationJob instances for Dagger: get pulls a Context and a LocationAlarm from the
 * stored providers and passes them to the package-private constructor through newInstance.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.location.alarm.LocationAlarm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedLocationJob_Factory implements Factory<SharedLocationJob> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationAlarm> alarmProvider;

  public SharedLocationJob_Factory(Provider<Context> contextProvider,
      Provider<LocationAlarm> alarmProvider) {
    this.contextProvider = contextProvider;
    this.alarmProvider = alarmProvider;
  }

  @Override
  public SharedLocationJob get() {
    // The providers are consulted on every call, and each call constructs a new SharedLocationJob.
    return newInstance(contextProvider.get(), alarmProvider.get());
  }

  public static SharedLocationJob_Factory create(Provider<Context> contextProvider,
      Provider<LocationAlarm> alarmProvider) {
    return new SharedLocationJob_Factory(contextProvider, alarmProvider);
  }

  public static SharedLocationJob newInstance(Context context, LocationAlarm alarm) {
    // Callers outside this package reach the package-private constructor only through this method.
    return new SharedLocationJob(context, alarm);
  }
}
