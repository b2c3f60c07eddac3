/*
 * Marker type: every payload here is Parcelable under one shared interface.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.data;

import android.os.Parcelable;

public interface Data extends Parcelable {
}
