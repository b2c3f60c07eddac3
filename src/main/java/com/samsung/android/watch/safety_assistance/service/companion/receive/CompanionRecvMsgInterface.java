/*
 * Handles one companion message body and reports whether it succeeded.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive;

public interface CompanionRecvMsgInterface {
    boolean processCompanionRequest(String message);
}
