/*
 * Maps alarm tags to request codes; INVALID_ID marks an unknown tag.
 */
package com.samsung.android.watch.safety_assistance.service.util.alarm;

interface AlarmStorage {
    int INVALID_ID = -1;

    int addRequest(String tag);
    void remove(String tag);
    boolean isAvailable(String tag);
    int getId(String tag);
}
