/*
 * Registers twenty message senders in a Dagger map multibinding keyed by message-type strings, so
 * anything that injects Map<String, CompanionSendMsg<? extends Data>> gets one entry per key
 * below. Each abstract @Binds method only tells Dagger which concrete CompanionSendMsg subclass
 * stands behind a key, and the instance comes from that class's @Inject constructor. Keys ending
 * in -req and -rsp are separate entries, so a request and a response with the same stem go to
 * different senders. Dagger rejects the graph at build time if two methods share a key, so any new
 * key must be unique.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.message;

import com.samsung.android.watch.safety_assistance.service.companion.send.data.Data;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class CompanionSendMsgsHiltModule {

  @Binds
  @IntoMap
  @StringKey("sos-initializefalldetection-req")
  abstract CompanionSendMsg<? extends Data> bindsInitializeFallDetection(
      CompanionSendInitializeFallDetection companionSendInitializeFallDetection);

  @Binds
  @IntoMap
  @StringKey("sos-falldetection-req")
  abstract CompanionSendMsg<? extends Data> bindsFallDetection(
      CompanionSendFallDetection companionSendFallDetection);

  /**
   * sos-sendsos-req and sos-sendsos-rsp (next binding) resolve to different classes:
   * CompanionSendSendSos builds its JSON with CompanionSendSendSosJsonBuilder, while
   * CompanionSendSendSosResponse uses the common response builder.
   */
  @Binds
  @IntoMap
  @StringKey("sos-sendsos-req")
  abstract CompanionSendMsg<? extends Data> bindsSendSendSos(
      CompanionSendSendSos companionSendSendSos);

  @Binds
  @IntoMap
  @StringKey("sos-sendsos-rsp")
  abstract CompanionSendMsg<? extends Data> bindsSendSendSosResponse(
      CompanionSendSendSosResponse companionSendSendSosResponse);

  @Binds
  @IntoMap
  @StringKey("sos-resultsentmessage-rsp")
  abstract CompanionSendMsg<? extends Data> bindsSendResultSentMessage(
      CompanionSendResultSentMessage companionSendResultSentMessage);

  @Binds
  @IntoMap
  @StringKey("sos-initializesos-req")
  abstract CompanionSendMsg<? extends Data> bindsInitializeSos(
      CompanionSendInitializeSos companionSendInitializeSos);

  @Binds
  @IntoMap
  @StringKey("sos-agreementsos-rsp")
  abstract CompanionSendMsg<? extends Data> bindsSendAgreementSosResponse(
      CompanionSendAgreementSosResponse companionSendAgreementSosResponse);

  @Binds
  @IntoMap
  @StringKey("sos-emergencycontacts-rsp")
  abstract CompanionSendMsg<? extends Data> bindsSendEmergencyContactsResponse(
      CompanionSendEmergencyContactsResponse companionSendEmergencyContactsResponse);

  /**
   * For the response senders whose code appears here, the key string is repeated as the type
   * literal given to CompanionSendCommonResponseJsonBuilder, for example "sos-restoredata-rsp" in
   * CompanionSendRestoreData, so renaming a key without that literal makes the two differ.
   */
  @Binds
  @IntoMap
  @StringKey("sos-restoredata-rsp")
  abstract CompanionSendMsg<? extends Data> bindsSendRestoreData(
      CompanionSendRestoreData companionSendRestoreData);

  @Binds
  @IntoMap
  @StringKey("sos-getsosversion-rsp")
  abstract CompanionSendMsg<? extends Data> bindsSendGetSosVersion(
      CompanionSendGetSosVersion companionSendGetSosVersion);

  @Binds
  @IntoMap
  @StringKey("sos-getsossettings-rsp")
  abstract CompanionSendMsg<? extends Data> bindsSendGetSosSettings(
      CompanionSendGetSosSettings companionSendGetSosSettings);

  @Binds
  @IntoMap
  @StringKey("sos-agreementsendsos-rsp")
  abstract CompanionSendMsg<? extends Data> bindsSendAgreementSendSosResponse(
      CompanionSendAgreementSendSosResponse companionSendAgreementSendSosResponse);

  @Binds
  @IntoMap
  @StringKey("sos-sendsosmakecall-rsp")
  abstract CompanionSendMsg<? extends Data> bindsSendSendSosMakeCallResponse(
      CompanionSendSendSosMakeCallResponse companionSendSendSosMakeCallResponse);

  @Binds
  @IntoMap
  @StringKey("sos-initializesendsos-req")
  abstract CompanionSendMsg<? extends Data> bindsInitializeSendSos(
      CompanionSendInitializeSendSos companionSendInitializeSendSos);

  @Binds
  @IntoMap
  @StringKey("sos-agreementfalldetection-rsp")
  abstract CompanionSendMsg<? extends Data> bindsSendAgreementFallDetectionResponse(
      CompanionSendAgreementFallDetectionResponse companionSendAgreementFallDetectionResponse);

  @Binds
  @IntoMap
  @StringKey("sos-sendsoscountdown-rsp")
  abstract CompanionSendMsg<? extends Data>  bindsSendSendSendSosCountDownResponse(
      CompanionSendSendSosCountDownResponse companionSendSendSosCountDownResponse);

  @Binds
  @IntoMap
  @StringKey("sos-falldetectionmakecall-rsp")
  abstract CompanionSendMsg<? extends Data> bindsSendFallDetectionMakeCallResponse(
      CompanionSendFallDetectionMakeCallResponse companionSendFallDetectionMakeCallResponse);

  /**
   * Distinct from sos-falldetection-req, which is bound to a different sender class.
   */
  @Binds
  @IntoMap
  @StringKey("sos-falldetection-rsp")
  abstract CompanionSendMsg<? extends Data> bindsSendFallDetectionResponse(
      CompanionSendFallDetectionResponse companionSendFallDetectionResponse);

  @Binds
  @IntoMap
  @StringKey("sos-makecallto-rsp")
  abstract CompanionSendMsg<? extends Data> bindsSendMakeCallToResponse(
      CompanionSendMakeCallToResponse companionSendMakeCallToResponse);

  @Binds
  @IntoMap
  @StringKey("sos-requestsendmessage-req")
  abstract CompanionSendMsg<? extends Data> bindsRequestSendMessage(
      CompanionRequestSendMessage companionRequestSendMessage);
}
