/*
 * Hilt entry point through which the service component injects CompanionRecvMsgService's fields.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive;

public interface CompanionRecvMsgService_GeneratedInjector {
  void injectCompanionRecvMsgService(CompanionRecvMsgService companionRecvMsgService);
}
