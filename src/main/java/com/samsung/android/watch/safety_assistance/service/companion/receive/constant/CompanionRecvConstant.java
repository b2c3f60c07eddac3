/*
 * Defines the string keys of the JSON payloads exchanged with the companion, and the message id
 * strings that name each request and response. The nested classes group keys by message kind.
 * Because they sit in an interface, each nested class is implicitly public and static, so callers
 * reach a field as CompanionRecvConstant.Common.KEY_MSGID. The receive handlers read the Common
 * keys from every payload, then the keys of their own kind, and answer with Common.KEY_SUCCESS.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive.constant;

public interface CompanionRecvConstant {

    class SendTextMessage {
        public static final String KEY_MESSAGE_KEY = "messagekey";
        public static final String KEY_MESSAGE_KEY_LIST = "messagekeylist";
    }

    /**
     * These keys join a feature prefix to "makesoscall", as in "falldetection_makesoscall".
     * FallDetection and SendSos instead use the bare "makesoscall".
     */
    class RestoreData {
        public static final String KEY_FALLDETECTION_MAKESOSCALL = "falldetection_makesoscall";
        public static final String KEY_SENDSOS_MAKESOSCALL = "sendsos_makesoscall";
    }

    /**
     * This is the single key the three agreement handlers read. FallDetection.KEY_AGREEMENT and
     * SendSos.KEY_AGREEMENT hold the same string, so any of the three constants matches the same
     * JSON field.
     */
    class Agreement {
        public static final String KEY_AGREEMENT = "agreement";
    }

    /**
     * The contacts handler reads only the two emergencycontacts_* keys, each naming a JSON array,
     * and pairs their entries by index.
     */
    class EmergencyContacts {
        public static final String KEY_EMERGENCYCONTACTS_NUM = "emergencycontacts_number";
        public static final String KEY_EMERGENCYCONTACTS_NAME = "emergencycontacts_name";
        public static final String KEY_EMERGENCY_NUMBER = "emergency_number";
        public static final String KEY_EMERGENCY_NAME = "emergency_name";
    }

    class FallDetection {
        public static final String KEY_AGREEMENT = "agreement";
        public static final String KEY_FALLDETECTION = "falldetection";
        public static final String KEY_MAKESOSCALL = "makesoscall";
    }

    class SendSos {
        public static final String KEY_AGREEMENT = "agreement";
        public static final String KEY_SENDSOS = "sendsos";
        public static final String KEY_MAKESOSCALL = "makesoscall";
        public static final String KEY_SHOWCOUNTDOWN = "showcountdown";
    }

    /**
     * Every handled payload carries msgid, requestid and deviceid. KEY_SUCCESS and KEY_FAILURE are
     * the values placed under the result key, and the handlers reply with KEY_SUCCESS.
     */
    class Common {
        public static final String KEY_MSGID = "msgid";
        public static final String KEY_REQUESTID = "requestid";
        public static final String KEY_DEVICEID = "deviceid";
        public static final String KEY_RESULT = "result";
        public static final String KEY_SUCCESS = "success";
        public static final String KEY_FAILURE = "failure";
    }

    /**
     * Request ids end in "-req" and response ids in "-rsp". The agreement and contacts handlers
     * write their response ids as literals, so renaming an id here does not reach those replies.
     */
    class MsgId {
        // request
        public static final String REQ_AGREEMENT_SOS = "sos-agreementsos-req";
        public static final String REQ_EMERGENCY_CONTACTS = "sos-emergencycontacts-req";
        public static final String REQ_RESTORE_DATA = "sos-restoredata-req";
        public static final String REQ_FALLDETECTION = "sos-falldetection-req";
        public static final String REQ_AGREEMENT_FALL_DETECTION = "sos-agreementfalldetection-req";
        public static final String REQ_SENDSOS = "sos-sendsos-req";
        public static final String REQ_AGREEMENT_SEND_SOS = "sos-agreementsendsos-req";
        public static final String REQ_SENDSOS_COUNT_DOWN = "sos-sendsoscountdown-req";
        public static final String REQ_GET_SOS_SETTINGS = "sos-getsossettings-req";
        public static final String REQ_GET_SOS_VERSION = "sos-getsosversion-req";
        public static final String REQ_MAKE_CALL_TO = "sos-makecallto-req";
        public static final String REQ_RESULT_SENT_MESSAGE = "sos-resultsentmessage-req";
        public static final String REQ_FALLDETECTION_MAKE_CALL = "sos-falldetectionmakecall-req";
        public static final String REQ_SENDSOS_MAKE_CALL = "sos-sendsosmakecall-req";
        // response
        public static final String RSP_REQUEST_SEND_MESSAGE = "sos-requestsendmessage-rsp";
        public static final String RSP_SENDSOS = "sos-sendsos-rsp";
        public static final String RSP_FALLDETECTION = "sos-falldetection-rsp";
        public static final String RSP_INITIALIZE_SOS = "sos-initializesos-rsp";
        public static final String RSP_INITIALIZE_SEND_SOS = "sos-initializesendsos-rsp";
        public static final String RSP_INITIALIZE_FALL_DETECTION = "sos-initializefalldetection-rsp";
    }

}
