/*
 * Gives JobService its injected fields on top of ForegroundBaseService. componentManager builds
 * the ServiceComponentManager once, generatedComponent asks it for the component, and inject
 * passes the service to that component's injector. onCreate injects first and only then calls
 * super.onCreate, so the base class and the subclass already find the fields set.
 */
package com.samsung.android.watch.safety_assistance.service.job;

import com.samsung.android.watch.safety_assistance.common.service.ForegroundBaseService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. Injects the fields of JobService in onCreate, before the subclass body runs.
 */
public abstract class Hilt_JobService extends ForegroundBaseService implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager created under the lock is published completely to other threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Only while the manager is null is the lock taken, and the second check keeps a single
    // instance when two threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Flagged before injecting, so any later inject call returns at once, including after a
      // failed first attempt.
      injected = true;
      ((JobService_GeneratedInjector) this.generatedComponent()).injectJobService(UnsafeCasts.<JobService>unsafeCast(this));
    }
  }
}
