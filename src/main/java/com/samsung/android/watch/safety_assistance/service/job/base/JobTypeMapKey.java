/*
 * Dagger map key that lets Job bindings be collected into a map keyed by JobType.
 */
package com.samsung.android.watch.safety_assistance.service.job.base;

import dagger.MapKey;

@MapKey
public @interface JobTypeMapKey {
    JobType value();
}
