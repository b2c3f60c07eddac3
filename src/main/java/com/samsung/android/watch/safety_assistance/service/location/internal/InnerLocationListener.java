/*
 * A LocationListener that can be handed the BestLocationSelector which should receive each
 * incoming location fix.
 */
package com.samsung.android.watch.safety_assistance.service.location.internal;

import android.location.LocationListener;

import com.samsung.android.watch.safety_assistance.service.location.selector.BestLocationSelector;

public interface InnerLocationListener extends LocationListener {

    void setBestLocationSelector(BestLocationSelector bestLocationSelector);

}
