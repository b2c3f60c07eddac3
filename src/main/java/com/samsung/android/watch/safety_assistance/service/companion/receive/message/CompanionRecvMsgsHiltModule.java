/*
 * Registers each companion message handler as an entry of a Dagger map from a message id string to
 * CompanionRecvMsg, so code holding that map can pick a handler by id and run execute on it. Keys
 * ending in -req and keys ending in -rsp both go into the same map. Each @Binds method only tells
 * Dagger which concrete class to supply for its key, and that class must itself be injectable, as
 * the @Inject constructors on the handlers are.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class CompanionRecvMsgsHiltModule {
    /**
     * Keys are compared as exact strings, so case and hyphens matter. Dagger rejects two bindings
     * with the same key in one map when the graph is built, so a new handler needs a key not yet
     * listed here.
     */
    @Binds
    @IntoMap
    @StringKey("sos-agreementsos-req")
    abstract CompanionRecvMsg bindsRecvAgreementSos(CompanionRecvAgreementSos impl);

    @Binds
    @IntoMap
    @StringKey("sos-agreementfalldetection-req")
    abstract CompanionRecvMsg bindsRecvAgreementFallDetection(CompanionRecvAgreementFallDetection impl);

    @Binds
    @IntoMap
    @StringKey("sos-agreementsendsos-req")
    abstract CompanionRecvMsg bindsRecvAgreementSendSos(CompanionRecvAgreementSendSos impl);

    @Binds
    @IntoMap
    @StringKey("sos-falldetection-req")
    abstract CompanionRecvMsg bindsRecvFallDetection(CompanionRecvFallDetection impl);

    @Binds
    @IntoMap
    @StringKey("sos-sendsos-req")
    abstract CompanionRecvMsg bindsRecvSendSos(CompanionRecvSendSos impl);

    @Binds
    @IntoMap
    @StringKey("sos-makecallto-req")
    abstract CompanionRecvMsg bindsRecvMakeCallTo(CompanionRecvMakeCallTo impl);

    @Binds
    @IntoMap
    @StringKey("sos-emergencycontacts-req")
    abstract CompanionRecvMsg bindsRecvEmergencyContacts(CompanionRecvEmergencyContacts impl);

    /**
     * One of the -rsp keys. Its handler, CompanionRecvRequestSendMessage, only notifies listeners
     * and sends nothing back. CompanionRecvRestoreData, CompanionRecvSendSos,
     * CompanionRecvSendSosCountDown and CompanionRecvResultSentMessage each enqueue a reply.
     */
    @Binds
    @IntoMap
    @StringKey("sos-requestsendmessage-rsp")
    abstract CompanionRecvMsg bindsRecvRequestSendMessage(CompanionRecvRequestSendMessage impl);

    @Binds
    @IntoMap
    @StringKey("sos-resultsentmessage-req")
    abstract CompanionRecvMsg bindsRecvResultSentMessage(CompanionRecvResultSentMessage impl);

    @Binds
    @IntoMap
    @StringKey("sos-sendsos-rsp")
    abstract CompanionRecvMsg bindsRecvSendSosResponse(CompanionRecvSendSosResponse impl);

    @Binds
    @IntoMap
    @StringKey("sos-falldetection-rsp")
    abstract CompanionRecvMsg bindsRecvFallDetectionResponse(CompanionRecvFallDetectionResponse impl);

    @Binds
    @IntoMap
    @StringKey("sos-initializesos-rsp")
    abstract CompanionRecvMsg bindsRecvInitializeSosResponse(CompanionRecvInitializeSosResponse impl);

    @Binds
    @IntoMap
    @StringKey("sos-initializefalldetection-rsp")
    abstract CompanionRecvMsg bindsRecvInitializeFallDetectionResponse(CompanionRecvInitializeFallDetectionResponse impl);

    @Binds
    @IntoMap
    @StringKey("sos-initializesendsos-rsp")
    abstract CompanionRecvMsg bindsRecvInitializeSendSosResponse(CompanionRecvInitializeSendSosResponse impl);

    @Binds
    @IntoMap
    @StringKey("sos-getsossettings-req")
    abstract CompanionRecvMsg bindsRecvGetSosSettings(CompanionRecvGetSosSettings impl);

    @Binds
    @IntoMap
    @StringKey("sos-getsosversion-req")
    abstract CompanionRecvMsg bindsRecvGetSosVersion(CompanionRecvGetSosVersion impl);

    @Binds
    @IntoMap
    @StringKey("sos-sendsoscountdown-req")
    abstract CompanionRecvMsg bindsRecvSendSosCountDown(CompanionRecvSendSosCountDown impl);

    /**
     * CompanionRecvRestoreData handles this key and overwrites several stored settings plus the
     * emergency contact list from one message.
     */
    @Binds
    @IntoMap
    @StringKey("sos-restoredata-req")
    abstract CompanionRecvMsg bindsRecvRestoreData(CompanionRecvRestoreData impl);

    @Binds
    @IntoMap
    @StringKey("sos-falldetectionmakecall-req")
    abstract CompanionRecvMsg bindsRecvFallDetectionMakeCall(CompanionRecvFallDetectionMakeCall impl);

    @Binds
    @IntoMap
    @StringKey("sos-sendsosmakecall-req")
    abstract CompanionRecvMsg bindsRecvSendSosMakeCall(CompanionRecvSendSosMakeCall impl);

}
