/*
 * Turns a send request into one stored request, hands it to the Sender chosen for the current
 * outgoing type, and routes status reports back to the caller's Callback. sendMsg loads stored
 * requests, emergency contacts and the outgoing type, gets an id, optionally arms a timeout alarm,
 * stores the request and passes the contact numbers to the sender. The sender reports back through
 * updateRequestStatus, which swaps the request for per-message nodes, and through updateMsgStatus,
 * which updates one node and delivers the whole status map. A callback that returns false removes
 * the request and cancels its alarm, while TimeoutListener fires onTimeout and removes the request
 * when the alarm expires.
 */
package com.samsung.android.watch.safety_assistance.service.send;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.common.data.EmergencyContact;
import com.samsung.android.watch.safety_assistance.service.send.storage.RequestStorage;
import com.samsung.android.watch.safety_assistance.service.util.IdGenerator;
import com.samsung.android.watch.safety_assistance.service.util.OutgoingNumberRule;
import com.samsung.android.watch.safety_assistance.service.util.alarm.Alarm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * SendMessageMgrImpl is responsible for processing send message.
 * <p>
 * It is bound by SendMessageMgrHiltModule. You don't need to create yourself.
 */
public class SendMessageMgrImpl implements SendMessageMgr {
    /**
     * Guards storage and callback dispatch. sendMessageRequest holds it through the sender call,
     * so an update from another thread waits until the request is stored.
     */
    private final Object LOCK = new Object();

    private Context mContext;
    /**
     * Refreshed from preferences on every send; its numbers become the sender's address list.
     */
    private ArrayList<EmergencyContact> mEmergencyContacts;
    /**
     * Picked by OutgoingNumberRule in init, then used to choose the sender and to tag stored
     * requests.
     */
    private OutgoingType mOutgoingType;
    /**
     * Senders keyed by outgoing type; a type with no entry makes sendMsg return false.
     */
    private Map<OutgoingType, Sender> mSenderMap;
    private IdGenerator mIdGenerator;
    private RequestStorage mStorage;
    private Alarm mAlarm;
    private OutgoingNumberRule mOutgoingNumberRule;


    @Inject
    public SendMessageMgrImpl(Context context, Map<OutgoingType, Sender> map, IdGenerator idGenerator, RequestStorage storage, Alarm alarm, OutgoingNumberRule outgoingNumberRule) {
        mContext = context;
        mSenderMap = map;
        mIdGenerator = idGenerator;
        mStorage = storage;
        mAlarm = alarm;
        mOutgoingNumberRule = outgoingNumberRule;
    }

    @Override
    public boolean sendMsg(String msg) {
        // No callback and a timeout of 0, so no alarm is registered and nothing is reported back.
        return sendMsg(msg, null, 0);
    }

    @Override
    public boolean sendMsg(String msg, Callback cb, int timeout) {
        Logger.HIT();
        // Fails if any loader fails, for example when no emergency contact is stored.
        if(!init()) {
            Logger.e("init() is failed.");
            return false;
        }
        return sendMessageRequest(msg, cb, timeout);
    }

    @Override
    public boolean updateMsgStatus(OutgoingType outgoingType, @Nonnull String msgKey, SendingStatus updatedStatus) {
        Logger.i("outgoingType = " + outgoingType + " / sendingStatus = " + updatedStatus);

        synchronized (LOCK) {
            // A failed storage update ends the call with false before any callback runs.
            if(!mStorage.update(outgoingType, msgKey, updatedStatus)) {
                Logger.e("msgKey updating failed. msgKey : " + msgKey);
                return false;
            }

            RequestStorage.Node tmpNode = mStorage.get(outgoingType, msgKey);
            if(tmpNode == null) {
                Logger.e("node does not exist. msgKey : " + msgKey);
                return false;
            }

            Callback cb = tmpNode.getCallback();
            // Without a callback the new status stays stored, but nothing is reported and the
            // request is not removed here.
            if(cb == null) {
                Logger.e("callback is null.");
                return true;
            }

            // Collects every node of the parent request, keyed by sub id; three numbers give three
            // entries, such as COMPLETED, FAILED and COMPLETED.
            Map<String, SendingStatus> statusMap = mStorage
                    .get(tmpNode.getRequestId())
                    .stream()
                    .collect(Collectors.toMap(RequestStorage.Node::getSubId, RequestStorage.Node::getSendingStatus));

            // if it is true, the request and its timeout alarm are kept.
            boolean keepTimeoutAlarm = cb.onUpdated(tmpNode.getRequestId(), statusMap);
            // Runs inside the lock, so a removal cannot interleave with another update for the
            // same request.
            processUpdateCbResult(tmpNode.getRequestId(), keepTimeoutAlarm);
            return true;
        }
    }


    @Override
    public boolean updateRequestStatus(int requestId, boolean success, List<String> msgKeys) {
        Logger.i("requestId = " + requestId + " / isSuccess = " + success);

        synchronized (LOCK) {
            List<RequestStorage.Node> tmpList = mStorage.get(requestId);
            if(tmpList.isEmpty()) {
                return false;
            }
            // The first node stands for the request; its outgoing type and callback are carried
            // over.
            RequestStorage.Node requestNode = tmpList.get(0);

            // fail
            if(!success) {
                Callback cb = requestNode.getCallback();
                if(cb != null) {
                    // A null map tells the callback that the whole request failed; if it returns
                    // false, the request is dropped and its timeout is cancelled.
                    boolean keepTimeoutAlarm = cb.onUpdated(requestId, null);
                    processUpdateCbResult(requestId, keepTimeoutAlarm);
                }
                // Reports true even when there is no callback, since the failure has been handled.
                return true;
            }

            // success
            Logger.i("requestId = " + requestId + ", msgKey size: " + (msgKeys == null ? 0 : msgKeys.size()));
            // Replaces the request's nodes with one node per message key, keeping the same request
            // id, outgoing type and callback, so later updateMsgStatus calls can find them by key.
            // The timeout alarm stays armed.
            mStorage.remove(requestId);
            return mStorage.insert(requestId, requestNode.getOutgoingType(), msgKeys, requestNode.getCallback());
        }
    }

    @Override
    public boolean updateRequestStatus(int requestId, boolean success) {
        // Passes no message keys, so a success only re-stores the request as first inserted.
        return updateRequestStatus(requestId, success, null);
    }

    @Override
    public void clearAllRequest() {
        // Registered timeout alarms stay armed; when one expires, TimeoutListener finds no nodes
        // and returns.
        mStorage.clear();
    }


    private boolean init() {
        // Uses & rather than &&, so all three loaders run even when an earlier one fails.
        return loadStoredRequestList() & loadContactList() & loadOutgoingType();
    }


    private boolean loadStoredRequestList() {
        return mStorage.load();
    }

    private boolean loadContactList() {
        Logger.HIT();
        mEmergencyContacts = DataManager.getPrefData(mContext);
        // An empty contact list counts as failure, because there is nobody to send to.
        if(mEmergencyContacts.size() > 0) {
            Logger.d("Emergency contact exist.");
            return true;
        }
        Logger.d("Emergency contact not exist.");
        return false;
    }

    private boolean loadOutgoingType() {
        mOutgoingType = mOutgoingNumberRule.getOutgoingType();
        // Always succeeds; the chosen type is checked against the sender map only when sending.
        return true;
    }

    private boolean sendMessageRequest(String msg, Callback cb, int timeout) {
        synchronized (LOCK) {
            // Reloads contacts inside the lock, so the address list matches the current
            // preferences at send time.
            loadContactList();
            Sender sender;

            try {
                sender = mSenderMap.get(mOutgoingType);
                // A missing sender is thrown and caught only to log it. The send then returns
                // false before any id, alarm or storage entry is created.
                if (sender == null) {
                    throw new NullPointerException("sender is null");
                }
            } catch (NullPointerException e) {
                Logger.e(e.getMessage());
                e.printStackTrace();
                return false;
            }

            int requestId = mIdGenerator.generateRequestId();

            // set timeout
            if(timeout > 0) {
                // Arms the alarm before storing the request, and the tag ties it to the request;
                // id 7 gives SEND_REQ_7.
                mAlarm.registerAlarm(getAlarmTag(requestId), timeout, timeout, new TimeoutListener(requestId));
            }

            // Stored with no message keys until the sender reports success through
            // updateRequestStatus.
            mStorage.insert(requestId, mOutgoingType, null, cb);
            // Set on every send, so the sender knows which manager to report status to.
            sender.setSendMessageMgr(this);
            // Returns the sender's own result; the stored request and any alarm remain even if it
            // is false.
            return sender.sendMsg(requestId,
                    mEmergencyContacts
                            .stream()
                            .map(EmergencyContact::getNumber)
                            .collect(Collectors.toList()),
                    msg);
        }
    }

    private void processUpdateCbResult(int requestId, boolean keep) {
        // A true result leaves both the request and its alarm in place for later updates.
        if(keep == true) {
            return;
        }
        mStorage.remove(requestId);
        mAlarm.cancelAlarm(getAlarmTag(requestId));
    }

    private String getAlarmTag(int requestId) {
        return "SEND_REQ_" + requestId;
    }

    /**
     * Parcelable, so the alarm can hold it and rebuild it from the request id alone.
     */
    protected static class TimeoutListener implements Alarm.Listener {
        private int mRequestId;

        public TimeoutListener(int requestId) {
            super();
            mRequestId = requestId;
        }

        //########## Parcelable for alarm ###################
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only the request id; the Parcel constructor must read in this same order.
            dest.writeInt(mRequestId);
        }

        public TimeoutListener(Parcel in) {
            mRequestId = in.readInt();
        }

        public static final Parcelable.Creator<TimeoutListener> CREATOR = new Parcelable.Creator<TimeoutListener>() {
            @Override
            public TimeoutListener createFromParcel(Parcel in) {
                return new TimeoutListener(in);
            }

            @Override
            public TimeoutListener[] newArray(int size) {
                return new TimeoutListener[size];
            }
        };
        //###################################################


        @Override
        public void onReceived(Context context) {

        }

        @Override
        public void onExpired(Context context) {
            // Looks up storage through the context, because the rebuilt listener holds no
            // reference to the manager.
            RequestStorage storage = RequestStorage.get(context);
            List<RequestStorage.Node> tmpList = storage.get(mRequestId);
            // Returns quietly when a callback or clearAllRequest has already removed the request.
            if(tmpList.isEmpty()) {
                return;
            }
            RequestStorage.Node requestNode = tmpList.get(0);
            Callback cb = requestNode.getCallback();
            if(cb != null) {
                cb.onTimeout();
            }
            // Removes the request after onTimeout, so later status reports for it find nothing.
            storage.remove(mRequestId);
        }
    }
}
