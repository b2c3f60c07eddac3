/*
 * Dagger factory for ActiveLocationManagerImpl. It holds providers for the two qualified
 * LocationManager bindings. On each get() it wraps each provider in a Lazy, so the managers are
 * created only when first requested.
 */
package com.samsung.android.watch.safety_assistance.service.location;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveLocationManagerImpl_Factory implements Factory<ActiveLocationManagerImpl> {
  private final Provider<LocationManager> fusedLocationManagerLazyProvider;

  private final Provider<LocationManager> locationManagerLazyProvider;

  public ActiveLocationManagerImpl_Factory(
      Provider<LocationManager> fusedLocationManagerLazyProvider,
      Provider<LocationManager> locationManagerLazyProvider) {
    this.fusedLocationManagerLazyProvider = fusedLocationManagerLazyProvider;
    this.locationManagerLazyProvider = locationManagerLazyProvider;
  }

  @Override
  public ActiveLocationManagerImpl get() {
    // DoubleCheck.lazy makes each Lazy build its value once, on first get(), and cache it. A new
    // pair of Lazy wrappers is made on every call.
    return newInstance(DoubleCheck.lazy(fusedLocationManagerLazyProvider), DoubleCheck.lazy(locationManagerLazyProvider));
  }

  public static ActiveLocationManagerImpl_Factory create(Provider<LocationManager> fusedLocationManagerLazyProvider,
      Provider<LocationManager> locationManagerLazyProvider) {
    return new ActiveLocationManagerImpl_Factory(fusedLocationManagerLazyProvider, locationManagerLazyProvider);
  }

  // Takes ready-made Lazy values, fused first and then plain, matching the constructor order.
  public static ActiveLocationManagerImpl newInstance(Lazy<LocationManager> fusedLocationManagerLazy,
      Lazy<LocationManager> locationManagerLazy) {
    return new ActiveLocationManagerImpl(fusedLocationManagerLazy, locationManagerLazy);
  }
}
