/*
 * Injection hook that Hilt invokes to fill the @Inject fields of CompanionSendMsgService.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send;

@SuppressWarnings("deprecation")
public interface CompanionSendMsgService_GeneratedInjector {
  void injectCompanionSendMsgService(CompanionSendMsgService companionSendMsgService);
}
