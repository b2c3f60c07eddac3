/*
 * Builds Send3rdMessageJob instances for injection. get() resolves the context at once and wraps
 * each of the other three providers with DoubleCheck.lazy. The send manager, reverse geocoder and
 * utility object are then fetched only on the job's first get() of each, and that job reuses them.
 * create wraps the providers in a factory. newInstance calls the package-private constructor,
 * which this class can reach because it shares the job's package.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.service.location.ReverseGeocoder;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Send3rdMessageJob_Factory implements Factory<Send3rdMessageJob> {
  private final Provider<Context> contextProvider;

  private final Provider<SendMessageMgr> sendManagerProvider;

  private final Provider<ReverseGeocoder> reverseGeocoderProvider;

  private final Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider;

  public Send3rdMessageJob_Factory(Provider<Context> contextProvider,
      Provider<SendMessageMgr> sendManagerProvider,
      Provider<ReverseGeocoder> reverseGeocoderProvider,
      Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider) {
    this.contextProvider = contextProvider;
    this.sendManagerProvider = sendManagerProvider;
    this.reverseGeocoderProvider = reverseGeocoderProvider;
    this.safetyAssistanceUtilProvider = safetyAssistanceUtilProvider;
  }

  @Override
  public Send3rdMessageJob get() {
    // Each call returns a new job with its own Lazy wrappers. For a null location, that job never
    // fetches the geocoder or the send manager.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(sendManagerProvider), DoubleCheck.lazy(reverseGeocoderProvider), DoubleCheck.lazy(safetyAssistanceUtilProvider));
  }

  /**
   * Returns a new factory on each call; the factory keeps the providers, not their values.
   */
  public static Send3rdMessageJob_Factory create(Provider<Context> contextProvider,
      Provider<SendMessageMgr> sendManagerProvider,
      Provider<ReverseGeocoder> reverseGeocoderProvider,
      Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider) {
    return new Send3rdMessageJob_Factory(contextProvider, sendManagerProvider, reverseGeocoderProvider, safetyAssistanceUtilProvider);
  }

  /**
   * Lazy values are used as given, so a caller can pass in wrappers of its own.
   */
  public static Send3rdMessageJob newInstance(Context context, Lazy<SendMessageMgr> sendManager,
      Lazy<ReverseGeocoder> reverseGeocoder, Lazy<SafetyAssistanceUtil> safetyAssistanceUtil) {
    return new Send3rdMessageJob(context, sendManager, reverseGeocoder, safetyAssistanceUtil);
  }
}
