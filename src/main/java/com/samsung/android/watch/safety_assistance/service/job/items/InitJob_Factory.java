/*
 * Dagger factory that builds InitJob. get passes the Context directly and wraps the
 * RequestStorage, ConnectionManager, SafetyAssistanceUtil and ModemUtil providers in
 * DoubleCheck.lazy. Because of this, InitJob resolves none of them until its process path calls
 * get, and each one is then cached for that job. create returns a factory holding the providers,
 * and newInstance builds a job from values that are already resolved.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.common.system.ModemUtil;
import com.samsung.android.watch.safety_assistance.service.send.storage.RequestStorage;
import com.samsung.android.watch.safety_assistance.service.util.ConnectionManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitJob_Factory implements Factory<InitJob> {
  private final Provider<Context> contextProvider;

  private final Provider<RequestStorage> requestStorageProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider;

  private final Provider<ModemUtil> modemUtilProvider;

  public InitJob_Factory(Provider<Context> contextProvider,
      Provider<RequestStorage> requestStorageProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider,
      Provider<ModemUtil> modemUtilProvider) {
    this.contextProvider = contextProvider;
    this.requestStorageProvider = requestStorageProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.safetyAssistanceUtilProvider = safetyAssistanceUtilProvider;
    this.modemUtilProvider = modemUtilProvider;
  }

  @Override
  public InitJob get() {
    // Each call returns a new InitJob with its own Lazy wrappers, so caching never spans two jobs
    // built by this factory.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(requestStorageProvider), DoubleCheck.lazy(connectionManagerProvider), DoubleCheck.lazy(safetyAssistanceUtilProvider), DoubleCheck.lazy(modemUtilProvider));
  }

  public static InitJob_Factory create(Provider<Context> contextProvider,
      Provider<RequestStorage> requestStorageProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider,
      Provider<ModemUtil> modemUtilProvider) {
    return new InitJob_Factory(contextProvider, requestStorageProvider, connectionManagerProvider, safetyAssistanceUtilProvider, modemUtilProvider);
  }

  /**
   * Skips the providers; the caller supplies the Context and the Lazy values itself.
   */
  public static InitJob newInstance(Context context, Lazy<RequestStorage> requestStorage,
      Lazy<ConnectionManager> connectionManager,
      Lazy<SafetyAssistanceUtil> safetyAssistanceUtil, Lazy<ModemUtil> modemUtil) {
    return new InitJob(context, requestStorage, connectionManager, safetyAssistanceUtil, modemUtil);
  }
}
