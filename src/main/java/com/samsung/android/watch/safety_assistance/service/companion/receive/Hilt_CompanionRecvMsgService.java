/*
 * Gives CompanionRecvMsgService its injected fields on top of JobIntentService. componentManager
 * creates the ServiceComponentManager on first use, generatedComponent takes the component from
 * it, and inject casts it to the service's injector and fills the fields. The injection happens in
 * onCreate before super.onCreate, so JobIntentService's setup and any queued work run with the
 * fields already set.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. Injects the fields of CompanionRecvMsgService in onCreate, before the subclass body runs.
 */
public abstract class Hilt_CompanionRecvMsgService extends JobIntentService implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager published under the lock is fully visible to threads that skip the
   * lock.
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
    // Double-checked creation: only the first caller builds the manager, and later callers read it
    // without locking.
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
      // Marked done before injecting, so a later call never injects twice, even after a failed
      // first attempt.
      injected = true;
      ((CompanionRecvMsgService_GeneratedInjector) this.generatedComponent()).injectCompanionRecvMsgService(UnsafeCasts.<CompanionRecvMsgService>unsafeCast(this));
    }
  }
}
