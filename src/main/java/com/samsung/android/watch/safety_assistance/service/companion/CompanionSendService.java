/*
 * Started service that sends the intent's data string to the paired phone through the Wearable
 * message API. onStartCommand reads the data extra and hands it to sendMessage. sendMessage looks
 * up reachable nodes that advertise the phone capability and messages each of them on
 * SAFETY_ASSISTANCE_PREFIX_PATH. If that lookup succeeds but finds no nodes, it falls back to all
 * connected nodes. Sends are asynchronous and success is only logged through the passed listener;
 * stopSelfResultDelay from the base class is called right after the lookup starts, without waiting
 * for the sends.
 */
package com.samsung.android.watch.safety_assistance.service.companion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.service.ForegroundTimeoutBaseService;

import java.util.List;

/**
 * Sends data to the companion device.
 */
public class CompanionSendService extends ForegroundTimeoutBaseService {
    /**
     * Message path used for every send, in both the capability route and the fallback route.
     */
    private static final String SAFETY_ASSISTANCE_PREFIX_PATH = "/w_apps_safety_assistance";

    public CompanionSendService() {
        Logger.d("CompanionSendService()");
    }

    @Override
    public void onCreate() {
        Logger.HIT();

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Logger.HIT();

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle bundle = intent.getExtras();
        // A missing data key yields an empty string, which is still sent as an empty payload.
        String data = bundle.getString("data", "");
        Logger.d("data: " + data);

        sendMessage(data, getApplicationContext(), new OnSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                Logger.d("data is sent");
            }
        });

        // Requested as soon as the asynchronous lookup has started, not after the sends complete.
        stopSelfResultDelay(startId);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Public entry that other code can call with its own success listener; it always starts with
     * the capability lookup.
     */
    public void sendMessage(String msg, Context context, OnSuccessListener<Integer> onSuccessCallback) {
        sendMessageWithCapabilityInfo(msg, context, onSuccessCallback);
    }

    /**
     *  send messages to the nodes that have the phone capability;
     *  falls back to all connected nodes when none is found
     */
    private void sendMessageWithCapabilityInfo(String msg, Context context,
                                               OnSuccessListener<Integer> onSuccessCallback) {
        Logger.HIT();

        // Capability name looked up on reachable nodes; unlike the message path, it has no leading
        // slash.
        String path = "w_apps_safety_assistance/safety_assistance_for_phone";
        Wearable.getCapabilityClient(context).getCapability(path, CapabilityClient.FILTER_REACHABLE)
            .addOnSuccessListener(new OnSuccessListener<CapabilityInfo>() {
                @Override
                public void onSuccess(CapabilityInfo capabilityInfo) {
                    Logger.d("node size is " + capabilityInfo.getNodes().size());
                    // An empty node set is the only case that triggers the fallback; a failed or
                    // canceled lookup only logs and sends nothing.
                    if (capabilityInfo.getNodes().size() == 0) {
                        Logger.e("Failed to get node with capability. try getting nodes without capability");
                        sendMessageWithoutCapabilityInfo(msg, context, onSuccessCallback);
                        return;
                    }

                    // Each node gets its own send task with onSuccessCallback attached, so the
                    // callback fires once per delivered message, for example twice when two phone
                    // nodes both accept.
                    for (Node node : capabilityInfo.getNodes()) {
                        // Catches only exceptions thrown while a send is being started, so one bad
                        // node does not stop the loop over the rest.
                        try {
                            Logger.d("node: " + node.getDisplayName() + ", id: " + node.getId());
                            Wearable.getMessageClient(context)
                                .sendMessage(node.getId(), SAFETY_ASSISTANCE_PREFIX_PATH,
                                    msg.getBytes())
                                    .addOnSuccessListener(onSuccessCallback);
                        } catch (Exception e) {
                            Logger.e("problem occurs while sending data");
                            e.printStackTrace();
                        }
                    }
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Logger.e("capability client finding failure");
                }
            })
            .addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    Logger.w("capability client finding canceled");
                }
            });
    }

    /**
     * send messages without capability info
     */
    private void sendMessageWithoutCapabilityInfo(String msg, Context context,
                                                  OnSuccessListener<Integer> onSuccessCallback) {
        Logger.HIT();

        getNodes(context, new OnSuccessListener<List<Node>>() {
            @Override
            public void onSuccess(List<Node> nodes) {
                // With no connected nodes nothing is sent and no listener is told.
                if (nodes.size() <= 0) {
                    return;
                }
                // One MessageClient is reused for every node in the loop.
                MessageClient messageClient = Wearable.getMessageClient(context);

                Logger.d("node size is " + nodes.size());
                for (int i = 0; i < nodes.size(); i++) {
                    Logger.d("node: " + nodes.get(i).getDisplayName() + ", id: " + nodes.get(i).getId());
                    messageClient.sendMessage(nodes.get(i).getId(), SAFETY_ASSISTANCE_PREFIX_PATH,
                            msg.getBytes()).addOnSuccessListener(onSuccessCallback);
                }
            }
        });
    }

    /**
     * Only success is handled, so if the connected-nodes query fails the fallback sends nothing.
     */
    private static void getNodes(Context context, OnSuccessListener<List<Node>> onSuccessCallback) {
        Wearable.getNodeClient(context).getConnectedNodes().addOnSuccessListener(onSuccessCallback);
    }
}
