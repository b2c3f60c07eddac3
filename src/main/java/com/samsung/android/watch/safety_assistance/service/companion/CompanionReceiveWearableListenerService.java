/*
 * Wearable listener service that receives messages from connected nodes and queues them as work
 * for CompanionRecvMsgService. Each MessageEvent is flattened into an Intent carrying
 * sourceNodeId, requestId, path and the payload decoded as a String, then enqueued under
 * CompanionRecvMsgService.JOB_ID. From onCreate to onDestroy it keeps a capability listener
 * registered, and that listener only logs. Data-item changes are logged and otherwise ignored.
 */
package com.samsung.android.watch.safety_assistance.service.companion;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.receive.CompanionRecvMsgService;

/**
 * Receives messages from the companion device and hands them to CompanionRecvMsgService.
 */
public class CompanionReceiveWearableListenerService extends WearableListenerService {

    /**
     * Logs capability changes and takes no other action.
     */
    class CapabilityListener implements CapabilityClient.OnCapabilityChangedListener {
        @Override
        public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
            Logger.d("onCapabilityChanged()");
        }
    }

    private CapabilityListener mCapabilityListener = new CapabilityListener();

    public CompanionReceiveWearableListenerService() {
        Logger.HIT();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart brings a null intent.
        String action = intent == null ? null : intent.getAction();
        Logger.d("onStartCommand: " + startId  + ", action: " + action);
        if (action != null) {
            Logger.d("action: " + action);
        }
        // START_STICKY has the system recreate the service if its process is killed.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.HIT();

        Uri uri = new Uri.Builder()
                .scheme("wear")
                .build();
        // The same listener instance is removed in onDestroy, so the registration lasts for the
        // service's lifetime.
        Wearable.getCapabilityClient(this).addListener(mCapabilityListener, uri,
                CapabilityClient.FILTER_REACHABLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.HIT();
        Wearable.getCapabilityClient(this).removeListener(mCapabilityListener);
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        Logger.d("onDataChanged ");
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);
        Logger.HIT();
        Logger.d("sourceNodeId: " + messageEvent.getSourceNodeId()  + " requestId: " + messageEvent.getRequestId());

        // The payload bytes are decoded with the platform default charset, which on Android is
        // UTF-8.
        String data = new String(messageEvent.getData());
        Logger.d("path: " + messageEvent.getPath() + " data : " + data);

        // CompanionRecvMsgService.onHandleWork reads the sourceNodeId and data keys, so they must
        // keep these exact names; requestId and path are carried along but not read there.
        Intent intent = new Intent();
        intent.putExtra("sourceNodeId", messageEvent.getSourceNodeId());
        intent.putExtra("requestId", messageEvent.getRequestId());
        intent.putExtra("path", messageEvent.getPath());
        intent.putExtra("data", data);
        // Queued under JOB_ID and handled later in CompanionRecvMsgService.onHandleWork, not here.
        CompanionRecvMsgService.enqueueWork(this, CompanionRecvMsgService.class, CompanionRecvMsgService.JOB_ID, intent);
    }
}
