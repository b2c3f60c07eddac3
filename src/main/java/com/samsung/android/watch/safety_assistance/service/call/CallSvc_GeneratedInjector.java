/*
 * Declares the hook that performs field injection into a CallSvc instance.
 */
package com.samsung.android.watch.safety_assistance.service.call;

public interface CallSvc_GeneratedInjector {
  void injectCallSvc(CallSvc callSvc);
}
