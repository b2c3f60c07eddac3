package com.samsung.android.watch.safety_assistance.service;

/**
 * This is generated code. Do not modify!
 */
public interface SafetyAssistanceService_GeneratedInjector {
  void injectSafetyAssistanceService(SafetyAssistanceService safetyAssistanceService);
}
