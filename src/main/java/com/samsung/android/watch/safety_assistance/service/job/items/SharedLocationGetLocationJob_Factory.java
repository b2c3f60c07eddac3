/*
 * Builds SharedLocationGetLocationJob instances for injection. get() resolves the context at once
 * and wraps the location manager and listener providers with DoubleCheck.lazy. Each is fetched on
 * the job's first get(), and that same object is returned on later calls. create and newInstance
 * are static entry points, and get() goes through newInstance, so every get() yields a new job.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.location.ActiveLocationManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedLocationGetLocationJob_Factory implements Factory<SharedLocationGetLocationJob> {
  private final Provider<Context> contextProvider;

  private final Provider<ActiveLocationManager> activeLocationManagerProvider;

  private final Provider<SharedLocationJob.LocationListener> locationListenerProvider;

  public SharedLocationGetLocationJob_Factory(Provider<Context> contextProvider,
      Provider<ActiveLocationManager> activeLocationManagerProvider,
      Provider<SharedLocationJob.LocationListener> locationListenerProvider) {
    this.contextProvider = contextProvider;
    this.activeLocationManagerProvider = activeLocationManagerProvider;
    this.locationListenerProvider = locationListenerProvider;
  }

  @Override
  public SharedLocationGetLocationJob get() {
    // Whether jobs share one listener depends on the listener provider's scope, since the wrapper
    // caches only within a single job.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(activeLocationManagerProvider), DoubleCheck.lazy(locationListenerProvider));
  }

  public static SharedLocationGetLocationJob_Factory create(Provider<Context> contextProvider,
      Provider<ActiveLocationManager> activeLocationManagerProvider,
      Provider<SharedLocationJob.LocationListener> locationListenerProvider) {
    return new SharedLocationGetLocationJob_Factory(contextProvider, activeLocationManagerProvider, locationListenerProvider);
  }

  /**
   * This calls the public constructor directly and consults no provider.
   */
  public static SharedLocationGetLocationJob newInstance(Context context,
      Lazy<ActiveLocationManager> activeLocationManager,
      Lazy<SharedLocationJob.LocationListener> locationListener) {
    return new SharedLocationGetLocationJob(context, activeLocationManager, locationListener);
  }
}
