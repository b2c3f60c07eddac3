/*
 * Entry point through which the component injects a JobService's fields.
 */
package com.samsung.android.watch.safety_assistance.service.job;

public interface JobService_GeneratedInjector {
  void injectJobService(JobService jobService);
}
