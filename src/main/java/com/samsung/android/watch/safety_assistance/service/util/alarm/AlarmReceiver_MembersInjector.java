package com.samsung.android.watch.safety_assistance.service.util.alarm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<Alarm> mAlarmProvider;

  public AlarmReceiver_MembersInjector(Provider<Alarm> mAlarmProvider) {
    this.mAlarmProvider = mAlarmProvider;
  }

  public static MembersInjector<AlarmReceiver> create(Provider<Alarm> mAlarmProvider) {
    return new AlarmReceiver_MembersInjector(mAlarmProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    injectMAlarm(instance, mAlarmProvider.get());
  }

  @InjectedFieldSignature("com.samsung.android.watch.safety_assistance.service.util.alarm.AlarmReceiver.mAlarm")
  public static void injectMAlarm(AlarmReceiver instance, Alarm mAlarm) {
    instance.mAlarm = mAlarm;
  }
}
