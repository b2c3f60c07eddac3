/*
 * An abstract broadcast receiver whose onReceive does nothing, for subclasses to override.
 */
package com.samsung.android.watch.safety_assistance.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

abstract public class HiltBroadcastReceiver extends BroadcastReceiver {
  @Override public void onReceive(Context context, Intent intent) {}
}
