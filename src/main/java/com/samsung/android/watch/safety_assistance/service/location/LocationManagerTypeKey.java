package com.samsung.android.watch.safety_assistance.service.location;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Injection qualifier.
 * It is used to classify the creator of the injection according to {@link LocationManagerType}.
 *
 * @hide
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface LocationManagerTypeKey {
    /**
     * Required. Two bindings of one type with the same value would clash in injection.
     */
    LocationManagerType value();
}
