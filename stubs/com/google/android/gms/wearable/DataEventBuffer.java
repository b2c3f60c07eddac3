package com.google.android.gms.wearable;

/**
 * Stand-in for the Wearable data layer's DataEventBuffer: the phone stand-in sends no data items.
 */
public class DataEventBuffer {
}
