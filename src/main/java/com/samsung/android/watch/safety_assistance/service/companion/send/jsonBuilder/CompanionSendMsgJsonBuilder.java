/*
 * Common contract: build returns the JSON string of one companion message.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.jsonBuilder;

public interface CompanionSendMsgJsonBuilder {
    String build();
}
