/*
 * Builds Send2ndMessageJob instances for dependency injection. The context is resolved at once.
 * The location manager and alarm providers are wrapped with DoubleCheck.lazy, so each is fetched
 * on the job's first get() and then reused by that job. create and newInstance are static entry
 * points, and get() goes through newInstance, so each get() yields a new job.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.location.ActiveLocationManager;
import com.samsung.android.watch.safety_assistance.service.util.alarm.Alarm;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Send2ndMessageJob_Factory implements Factory<Send2ndMessageJob> {
  private final Provider<Context> contextProvider;

  private final Provider<ActiveLocationManager> activeLocationManagerProvider;

  private final Provider<Alarm> alarmProvider;

  public Send2ndMessageJob_Factory(Provider<Context> contextProvider,
      Provider<ActiveLocationManager> activeLocationManagerProvider,
      Provider<Alarm> alarmProvider) {
    this.contextProvider = contextProvider;
    this.activeLocationManagerProvider = activeLocationManagerProvider;
    this.alarmProvider = alarmProvider;
  }

  @Override
  public Send2ndMessageJob get() {
    // A new Lazy wrapper is made on each call, so caching happens only within one job; whether two
    // jobs share an object depends on the provider.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(activeLocationManagerProvider), DoubleCheck.lazy(alarmProvider));
  }

  public static Send2ndMessageJob_Factory create(Provider<Context> contextProvider,
      Provider<ActiveLocationManager> activeLocationManagerProvider,
      Provider<Alarm> alarmProvider) {
    return new Send2ndMessageJob_Factory(contextProvider, activeLocationManagerProvider, alarmProvider);
  }

  /**
   * This class sits in the job's package, which is how it reaches the package-private constructor.
   */
  public static Send2ndMessageJob newInstance(Context context,
      Lazy<ActiveLocationManager> activeLocationManager, Lazy<Alarm> alarm) {
    return new Send2ndMessageJob(context, activeLocationManager, alarm);
  }
}
