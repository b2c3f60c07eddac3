/*
 * Holds fixed string constants in nested holder classes. Common lists field key names shared
 * across messages. MsgId lists message identifiers. SendTextMessage, SendSos, FallDetection and
 * SosVersion each hold the field keys of one payload kind. Nested classes declared in an interface
 * are implicitly public and static, so callers write CompanionSendConstant.MsgId.REQ_SENDSOS
 * without any instance.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send.constant;

public interface CompanionSendConstant {
    class Common {
        public static final String KEY_DATA = "data";
        public static final String KEY_MSGID = "msgid";
        public static final String KEY_REQUESTID = "requestid";
        public static final String KEY_DEVICEID = "deviceid";
        public static final String KEY_RESULT = "result";
        public static final String KEY_SUCCESS = "success";
        public static final String KEY_FAILURE = "failure";
        /**
         * Unlike the other keys, this value is camelCase. String keys compare case-sensitively, so
         * it must be matched exactly as written.
         */
        public static final String KEY_IS_CHECKED = "isChecked";
    }

    /**
     * Every identifier follows one pattern: the prefix "sos-", a lowercase action name, then
     * "-req" or "-rsp". For example, REQ_SENDSOS and RSP_SENDSOS differ only in that suffix.
     */
    class MsgId {
        public static final String REQ_REQUEST_SEND_MESSAGE = "sos-requestsendmessage-req";
        public static final String REQ_SENDSOS = "sos-sendsos-req";
        public static final String REQ_FALLDETECTION = "sos-falldetection-req";
        public static final String REQ_INITIALIZE_SOS = "sos-initializesos-req";
        public static final String REQ_INITIALIZE_SEND_SOS = "sos-initializesendsos-req";
        public static final String REQ_INITIALIZE_FALL_DETECTION = "sos-initializefalldetection-req";

        /**
         * The response identifiers outnumber the request identifiers. Countdown, make-call,
         * contacts, settings, restore, version and agreement responses have no request constant
         * with the same action name here.
         */
        public static final String RSP_SENDSOS_COUNTDOWN = "sos-sendsoscountdown-rsp";
        public static final String RSP_FALLDETECTION_MAKECALL = "sos-falldetectionmakecall-rsp";
        public static final String RSP_SENDSOS_MAKECALL = "sos-sendsosmakecall-rsp";
        public static final String RSP_MAKE_CALL_TO = "sos-makecallto-rsp";
        public static final String RSP_EMERGENCYCONTACTS = "sos-emergencycontacts-rsp";
        public static final String RSP_RESULT_SENT_MESSAGE = "sos-resultsentmessage-rsp";
        public static final String RSP_SENDSOS = "sos-sendsos-rsp";
        public static final String RSP_FALLDETECTION = "sos-falldetection-rsp";
        public static final String RSP_GET_SOS_SETTINGS = "sos-getsossettings-rsp";
        public static final String RSP_RESTORE_DATA ="sos-restoredata-rsp";
        public static final String RSP_GET_SOS_VERSION ="sos-getsosversion-rsp";
        public static final String RSP_AGREEMENT_SOS = "sos-agreementsos-rsp";
        public static final String RSP_AGREEMENT_SEND_SOS = "sos-agreementsendsos-rsp";
        public static final String RSP_AGREEMENT_FALL_DETECTION = "sos-agreementfalldetection-rsp";
    }

    class SendTextMessage {
        /**
         * The address key names a list of entries, while the text message key names a single
         * string.
         */
        public static final String KEY_ADDRESS_LIST = "addresslist";
        public static final String KEY_TEXT_MESSAGE = "textmessage";
    }

    class SendSos {
        public static final String KEY_SENDSOS = "sendsos";
    }

    class FallDetection {
        public static final String KEY_FALLDETECTION = "falldetection";
    }

    /**
     * The value under this key is carried as an int in the version payloads.
     */
    class SosVersion {
        public static final String KEY_VERSION = "version";
    }
}
