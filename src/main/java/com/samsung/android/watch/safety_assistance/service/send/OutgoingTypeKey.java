/*
 * Lets Dagger map bindings be keyed by OutgoingType, such as a map of senders.
 */
package com.samsung.android.watch.safety_assistance.service.send;

import dagger.MapKey;

@MapKey
public @interface OutgoingTypeKey {
    OutgoingType value();
}
