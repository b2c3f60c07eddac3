/*
 * Contract for sending an outgoing companion message, chosen by msgId, with its payload, and
 * reporting success as a boolean.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send;

import com.samsung.android.watch.safety_assistance.service.companion.send.data.Data;

public interface CompanionSendMsgInterface {
	boolean processCompanionRequest(String msgId, Data data);
}
