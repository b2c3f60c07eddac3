package com.samsung.android.watch.safety_assistance.service.util;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.OneNumberUtil;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.common.nodeconnection.NodeConnectionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OutgoingNumberRuleImpl_Factory implements Factory<OutgoingNumberRuleImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider;

  private final Provider<NodeConnectionManager> nodeConnectionManagerProvider;

  private final Provider<OneNumberUtil> oneNumberUtilProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public OutgoingNumberRuleImpl_Factory(Provider<Context> contextProvider,
      Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider,
      Provider<NodeConnectionManager> nodeConnectionManagerProvider,
      Provider<OneNumberUtil> oneNumberUtilProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.contextProvider = contextProvider;
    this.safetyAssistanceUtilProvider = safetyAssistanceUtilProvider;
    this.nodeConnectionManagerProvider = nodeConnectionManagerProvider;
    this.oneNumberUtilProvider = oneNumberUtilProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public OutgoingNumberRuleImpl get() {
    return newInstance(contextProvider.get(), safetyAssistanceUtilProvider.get(), nodeConnectionManagerProvider.get(), oneNumberUtilProvider.get(), connectionManagerProvider.get());
  }

  public static OutgoingNumberRuleImpl_Factory create(Provider<Context> contextProvider,
      Provider<SafetyAssistanceUtil> safetyAssistanceUtilProvider,
      Provider<NodeConnectionManager> nodeConnectionManagerProvider,
      Provider<OneNumberUtil> oneNumberUtilProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new OutgoingNumberRuleImpl_Factory(contextProvider, safetyAssistanceUtilProvider, nodeConnectionManagerProvider, oneNumberUtilProvider, connectionManagerProvider);
  }

  public static OutgoingNumberRuleImpl newInstance(Context context,
      SafetyAssistanceUtil safetyAssistanceUtil, NodeConnectionManager nodeConnectionManager,
      OneNumberUtil oneNumberUtil, ConnectionManager connectionManager) {
    return new OutgoingNumberRuleImpl(context, safetyAssistanceUtil, nodeConnectionManager, oneNumberUtil, connectionManager);
  }
}
