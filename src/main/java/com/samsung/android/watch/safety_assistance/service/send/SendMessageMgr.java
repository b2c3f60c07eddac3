package com.samsung.android.watch.safety_assistance.service.send;

import com.samsung.android.watch.safety_assistance.service.util.jsonSerialize.JsonSerializable;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * It is responsible to request the sending for requested msg.
 * <p>
 * It needs to be getter from hilt.
 * Instance will be 1 in the process.
 */
public interface SendMessageMgr {

    /**
     * This is for retrieving the status of processing request status.
     */
    public interface Callback extends JsonSerializable {
        /**
         * It will be called when the request times out.
         * If it has no <i>timeout</i> passed when requesting msg, it will never be called.
         */
        void onTimeout();

        /**
         * It will be called when 'Updating' request is processed which means "success" or "failure".
         *
         * @param requestId which is unique id between Sender and
         *                  SendMessageMgr.
         * @param statusMap has all status corresponding with requested number.
         *                  <p>
         *                  - If it is called with "null", it means the result of overall processing of request is "failure".
         *                  <p>
         *                  - If it is called with "not-null", it means the result of overall processing of request is "success".
         *                  <p>
         *                  For example, when you request to send msg to 3 numbers as below,
         *                  +ZZZ-ZZZZ
         *                  0000-0000
         *                  1111-1111
         *                  statusMap is (key, value) like below,
         *                  key: +ZZZ-ZZZZ, value: COMPLETED
         *                  key: 0000-0000, value: FAILED
         *                  key: 1111-1111, value: COMPLETED
         * @return
         *  -"true" means to keep the request which means the request is under processing.
         *   SendMessageMgr will call this callback when the status is changed (by success or failure or timeout).
         *  -"false" means to remove the request which means the request has finish the processing.
         *   SendMessageMgr will not call this callback even if timeout is expired.
         */
        boolean onUpdated(int requestId, @Nullable Map<String, SendingStatus> statusMap);
    }

    /**
     * (During 'receiving' of Messages) It will update message status when it would be received.
     *
     * @param outgoingType      which type's request the msgKey belongs to.
     * @param msgKey            which is unique msg key between Receiver and
     *                          SendMessageMgr.
     *                          This is used to find updating data.
     * @param updatedStatus     which is updated for msg.
     * @return it will be retained as it succeeded, returns true
     */
    public boolean updateMsgStatus(OutgoingType outgoingType, @Nonnull String msgKey, SendingStatus updatedStatus);

    /**
     * (During 'receiving' of Messages) It will update request status when it would be received.
     *
     * @param requestId         which is necessary value to find stored data.
     * @param success           which has "true" when the request is processed successfully.
     * @param msgKeys           It can be applied only when the value of the 'success' is true.
     *                          It means it can update parent request with using key below.
     * @return it will be retained as it succeeded, returns true
     */
    public boolean updateRequestStatus(int requestId, boolean success, List<String> msgKeys);
    /**
     * Same as the three-argument form with no msgKeys. In SendMessageMgrImpl, success with null
     * keys reinserts the request with the same arguments as its first placeholder, so it is mainly
     * useful for reporting failure.
     */
    public boolean updateRequestStatus(int requestId, boolean success);

    /**
     * Request sending msg.
     * <p>
     * Msg will be sent to stored number.
     * The status regarding sending msg will be retrieved through the callback asynchronously.
     * @return it will be retained as it succeeded, returns true
     */
    public boolean sendMsg(String msg);
    /**
     * A timeout of 0 or less registers no alarm, so onTimeout is never called and the request
     * stays until a callback returns false or clearAllRequest runs. The callback may be null. In
     * that case statuses are still stored, but nothing is reported and the request is not removed
     * on update.
     */
    public boolean sendMsg(String msg, Callback cb, int timeout);

    /**
     * Drops every stored request at once. Timeout alarms that are already registered are not
     * cancelled here. When one expires it finds no stored request and returns without calling
     * onTimeout.
     */
    public void clearAllRequest();


    /************************* Send Msg related *************************/
    public interface Sender {
        /**
         * Sets the SendMessageMgr to report the status to.
         * @param sendMsgMgr
         */
        public void setSendMessageMgr(SendMessageMgr sendMsgMgr);

        /**
         * When sending msg, it will be called.
         *
         * @param requestId which is unique id between Sender and
         *                  SendMessageMgr.
         * @param addresses has all regarding data where to send data.
         * @param msg is regarding msg that will be sent
         * @return it will be retained as it succeeded, returns true
         */
        public boolean sendMsg(int requestId, List<String> addresses, String msg);
    }
}
