/*
 * Base type for outgoing companion messages; each subclass takes a Data subtype and reports
 * success as a boolean.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import com.samsung.android.watch.safety_assistance.service.companion.send.data.Data;

public abstract class CompanionSendMsg<T extends Data> {
    public abstract boolean execute(T data);
}
