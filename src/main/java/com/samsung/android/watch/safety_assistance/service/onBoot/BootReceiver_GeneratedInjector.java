/*
 * Declares the hook through which Hilt injects dependencies into a BootReceiver.
 */
package com.samsung.android.watch.safety_assistance.service.onBoot;

public interface BootReceiver_GeneratedInjector {
  void injectBootReceiver(BootReceiver bootReceiver);
}
