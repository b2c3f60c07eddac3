/*
 * Dagger factory that builds LocationManagerImpl from three providers. create() only wraps the
 * providers in a factory, newInstance() calls the constructor directly, and get() resolves
 * dependencies and then delegates to newInstance().
 */
package com.samsung.android.watch.safety_assistance.service.location;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.location.internal.InnerLocationListener;
import com.samsung.android.watch.safety_assistance.service.location.selector.BestLocationSelector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManagerImpl_Factory implements Factory<LocationManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<InnerLocationListener> innerListenerGeneratorProvider;

  private final Provider<BestLocationSelector> selectorProvider;

  public LocationManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<InnerLocationListener> innerListenerGeneratorProvider,
      Provider<BestLocationSelector> selectorProvider) {
    this.contextProvider = contextProvider;
    this.innerListenerGeneratorProvider = innerListenerGeneratorProvider;
    this.selectorProvider = selectorProvider;
  }

  @Override
  public LocationManagerImpl get() {
    // Context and selector are resolved on each call, but the InnerLocationListener provider is
    // passed as is, so the manager can ask it for a new listener for each provider it registers.
    return newInstance(contextProvider.get(), innerListenerGeneratorProvider, selectorProvider.get());
  }

  public static LocationManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<InnerLocationListener> innerListenerGeneratorProvider,
      Provider<BestLocationSelector> selectorProvider) {
    return new LocationManagerImpl_Factory(contextProvider, innerListenerGeneratorProvider, selectorProvider);
  }

  public static LocationManagerImpl newInstance(Context context,
      Provider<InnerLocationListener> listenerGenerator, BestLocationSelector sel) {
    return new LocationManagerImpl(context, listenerGenerator, sel);
  }
}
