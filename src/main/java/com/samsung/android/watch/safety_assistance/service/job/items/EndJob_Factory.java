/*
 * Dagger factory that builds EndJob. get resolves the Context at once and wraps every other
 * provider in DoubleCheck.lazy. As a result, LocationAlarm, ConnectionManager, JobState and
 * SendMessageMgr are fetched only when the job first calls get on them, and are then reused for
 * that job. create and newInstance are static entry points that bypass holding a factory instance.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.job.JobState;
import com.samsung.android.watch.safety_assistance.service.location.alarm.LocationAlarm;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;
import com.samsung.android.watch.safety_assistance.service.util.ConnectionManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndJob_Factory implements Factory<EndJob> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationAlarm> locationAlarmProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<JobState> jobStateProvider;

  private final Provider<SendMessageMgr> sendMessageMgrProvider;

  public EndJob_Factory(Provider<Context> contextProvider,
      Provider<LocationAlarm> locationAlarmProvider,
      Provider<ConnectionManager> connectionManagerProvider, Provider<JobState> jobStateProvider,
      Provider<SendMessageMgr> sendMessageMgrProvider) {
    this.contextProvider = contextProvider;
    this.locationAlarmProvider = locationAlarmProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.jobStateProvider = jobStateProvider;
    this.sendMessageMgrProvider = sendMessageMgrProvider;
  }

  @Override
  public EndJob get() {
    // Each call builds a new EndJob with fresh Lazy wrappers. A Lazy caches its value only within
    // that one job; whether the underlying objects are shared between jobs depends on how their
    // providers are scoped.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(locationAlarmProvider), DoubleCheck.lazy(connectionManagerProvider), DoubleCheck.lazy(jobStateProvider), DoubleCheck.lazy(sendMessageMgrProvider));
  }

  public static EndJob_Factory create(Provider<Context> contextProvider,
      Provider<LocationAlarm> locationAlarmProvider,
      Provider<ConnectionManager> connectionManagerProvider, Provider<JobState> jobStateProvider,
      Provider<SendMessageMgr> sendMessageMgrProvider) {
    return new EndJob_Factory(contextProvider, locationAlarmProvider, connectionManagerProvider, jobStateProvider, sendMessageMgrProvider);
  }

  /**
   * Takes ready Lazy values directly instead of providers, so no provider lookup happens here.
   */
  public static EndJob newInstance(Context context, Lazy<LocationAlarm> locationAlarm,
      Lazy<ConnectionManager> connectionManager, Lazy<JobState> jobState,
      Lazy<SendMessageMgr> sendMessageMgr) {
    return new EndJob(context, locationAlarm, connectionManager, jobState, sendMessageMgr);
  }
}
