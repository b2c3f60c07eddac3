/*
 * Dagger-generated members injector for SafetyAssistanceService. It keeps one Provider for each of
 * the service's six @Inject fields. injectMembers pulls one value from each provider and passes it
 * to a static setter that writes the matching field directly. The setters can reach those fields
 * because the fields are package-private and this class is in the same package. create is a static
 * factory that just calls the constructor with the same six providers.
 */
package com.samsung.android.watch.safety_assistance.service;

import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendUtil;
import com.samsung.android.watch.safety_assistance.service.job.JobRequestManager;
import com.samsung.android.watch.safety_assistance.service.job.JobState;
import com.samsung.android.watch.safety_assistance.service.location.ActiveLocationManager;
import com.samsung.android.watch.safety_assistance.service.location.alarm.LocationAlarm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SafetyAssistanceService_MembersInjector implements MembersInjector<SafetyAssistanceService> {
  // Each provider field pairs with the service field of the same name, without the Provider
  // suffix.
  private final Provider<ActiveLocationManager> mLocationMgrProvider;

  private final Provider<SafetyAssistanceUtil> mSafetyAssistanceUtilProvider;

  private final Provider<CompanionSendUtil> mCompanionSendUtilProvider;

  private final Provider<LocationAlarm> mLocationAlarmProvider;

  private final Provider<JobState> mJobStateProvider;

  private final Provider<JobRequestManager> mJobRequestManagerProvider;

  // The constructor arguments arrive in field declaration order. create passes them in that same
  // order, so reordering one side means reordering the other.
  public SafetyAssistanceService_MembersInjector(
      Provider<ActiveLocationManager> mLocationMgrProvider,
      Provider<SafetyAssistanceUtil> mSafetyAssistanceUtilProvider,
      Provider<CompanionSendUtil> mCompanionSendUtilProvider,
      Provider<LocationAlarm> mLocationAlarmProvider, Provider<JobState> mJobStateProvider,
      Provider<JobRequestManager> mJobRequestManagerProvider) {
    this.mLocationMgrProvider = mLocationMgrProvider;
    this.mSafetyAssistanceUtilProvider = mSafetyAssistanceUtilProvider;
    this.mCompanionSendUtilProvider = mCompanionSendUtilProvider;
    this.mLocationAlarmProvider = mLocationAlarmProvider;
    this.mJobStateProvider = mJobStateProvider;
    this.mJobRequestManagerProvider = mJobRequestManagerProvider;
  }

  public static MembersInjector<SafetyAssistanceService> create(
      Provider<ActiveLocationManager> mLocationMgrProvider,
      Provider<SafetyAssistanceUtil> mSafetyAssistanceUtilProvider,
      Provider<CompanionSendUtil> mCompanionSendUtilProvider,
      Provider<LocationAlarm> mLocationAlarmProvider, Provider<JobState> mJobStateProvider,
      Provider<JobRequestManager> mJobRequestManagerProvider) {
    return new SafetyAssistanceService_MembersInjector(mLocationMgrProvider, mSafetyAssistanceUtilProvider, mCompanionSendUtilProvider, mLocationAlarmProvider, mJobStateProvider, mJobRequestManagerProvider);
  }

  // Each field is set in turn, in declaration order, from its provider's get(). Whether that
  // yields a shared or a fresh instance depends on the binding behind the provider.
  @Override
  public void injectMembers(SafetyAssistanceService instance) {
    injectMLocationMgr(instance, mLocationMgrProvider.get());
    injectMSafetyAssistanceUtil(instance, mSafetyAssistanceUtilProvider.get());
    injectMCompanionSendUtil(instance, mCompanionSendUtilProvider.get());
    injectMLocationAlarm(instance, mLocationAlarmProvider.get());
    injectMJobState(instance, mJobStateProvider.get());
    injectMJobRequestManager(instance, mJobRequestManagerProvider.get());
  }

  // The annotation names the exact service field this setter writes. The other setters below
  // follow the same pattern, one field each.
  @InjectedFieldSignature("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.mLocationMgr")
  public static void injectMLocationMgr(SafetyAssistanceService instance,
      ActiveLocationManager mLocationMgr) {
    instance.mLocationMgr = mLocationMgr;
  }

  @InjectedFieldSignature("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.mSafetyAssistanceUtil")
  public static void injectMSafetyAssistanceUtil(SafetyAssistanceService instance,
      SafetyAssistanceUtil mSafetyAssistanceUtil) {
    instance.mSafetyAssistanceUtil = mSafetyAssistanceUtil;
  }

  @InjectedFieldSignature("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.mCompanionSendUtil")
  public static void injectMCompanionSendUtil(SafetyAssistanceService instance,
      CompanionSendUtil mCompanionSendUtil) {
    instance.mCompanionSendUtil = mCompanionSendUtil;
  }

  @InjectedFieldSignature("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.mLocationAlarm")
  public static void injectMLocationAlarm(SafetyAssistanceService instance,
      LocationAlarm mLocationAlarm) {
    instance.mLocationAlarm = mLocationAlarm;
  }

  @InjectedFieldSignature("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.mJobState")
  public static void injectMJobState(SafetyAssistanceService instance, JobState mJobState) {
    instance.mJobState = mJobState;
  }

  @InjectedFieldSignature("com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService.mJobRequestManager")
  public static void injectMJobRequestManager(SafetyAssistanceService instance,
      JobRequestManager mJobRequestManager) {
    instance.mJobRequestManager = mJobRequestManager;
  }
}
