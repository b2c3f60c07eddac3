/*
 * Supplies SharedLocationLocationListener instances: get resolves the Context at once but wraps
 * the SafetyAssistanceUtil and ActiveLocationManager providers in DoubleCheck.lazy. Those two
 * objects are therefore requested only when the listener first calls get on them, and each Lazy
 * returns that same object afterwards. create and newInstance are static entry points that build a
 * factory or a listener without going through get.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.service.location.ActiveLocationManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedLocationLocationListener_Factory implements Factory<SharedLocationLocationListener> {
  /**
   * Providers are stored rather than values, so nothing is resolved until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider;

  private final Provider<ActiveLocationManager> activeLocationManagerProvider;

  public SharedLocationLocationListener_Factory(Provider<Context> contextProvider,
      Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider,
      Provider<ActiveLocationManager> activeLocationManagerProvider) {
    this.contextProvider = contextProvider;
    this.safetyAssistanceUtilProvider = safetyAssistanceUtilProvider;
    this.activeLocationManagerProvider = activeLocationManagerProvider;
  }

  @Override
  public SharedLocationLocationListener get() {
    // Each call builds a new listener with its own pair of Lazy wrappers; its request ID stays 0
    // until setReqId is called.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(safetyAssistanceUtilProvider), DoubleCheck.lazy(activeLocationManagerProvider));
  }

  public static SharedLocationLocationListener_Factory create(Provider<Context> contextProvider,
      Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider,
      Provider<ActiveLocationManager> activeLocationManagerProvider) {
    return new SharedLocationLocationListener_Factory(contextProvider, safetyAssistanceUtilProvider, activeLocationManagerProvider);
  }

  public static SharedLocationLocationListener newInstance(Context ctx,
      Lazy<SafetyAssistanceUtil> sam, Lazy<ActiveLocationManager> alm) {
    return new SharedLocationLocationListener(ctx, sam, alm);
  }
}
