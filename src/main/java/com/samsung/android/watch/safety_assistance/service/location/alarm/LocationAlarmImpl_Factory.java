/*
 * Builds LocationAlarmImpl for Dagger, pulling a Context and an Alarm from their providers on
 * every get() call. create() and newInstance() are the static entry points for the component.
 */
package com.samsung.android.watch.safety_assistance.service.location.alarm;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.util.alarm.Alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationAlarmImpl_Factory implements Factory<LocationAlarmImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Alarm> alarmProvider;

  public LocationAlarmImpl_Factory(Provider<Context> contextProvider,
      Provider<Alarm> alarmProvider) {
    this.contextProvider = contextProvider;
    this.alarmProvider = alarmProvider;
  }

  @Override
  public LocationAlarmImpl get() {
    // Nothing is cached here: each call constructs a new LocationAlarmImpl, and reuse is left to
    // the binding's scope.
    return newInstance(contextProvider.get(), alarmProvider.get());
  }

  public static LocationAlarmImpl_Factory create(Provider<Context> contextProvider,
      Provider<Alarm> alarmProvider) {
    return new LocationAlarmImpl_Factory(contextProvider, alarmProvider);
  }

  public static LocationAlarmImpl newInstance(Context context, Alarm alarm) {
    return new LocationAlarmImpl(context, alarm);
  }
}
