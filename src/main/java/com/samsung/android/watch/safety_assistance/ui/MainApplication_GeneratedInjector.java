/*
 * Lets the singleton component inject fields into MainApplication.
 */
package com.samsung.android.watch.safety_assistance.ui;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
