/*
 * Registers the message senders and the reply listeners with Dagger. Each sender goes into a map
 * keyed by OutgoingType, PHONE for the companion sender and WATCH for the standalone sender, so
 * code that injects the map can pick a sender by its outgoing path. The two companion reply
 * listeners are added to sets of their listener types. The standalone listener is bound as the
 * single implementation of its interface.
 */
package com.samsung.android.watch.safety_assistance.service.send.sender;

import com.samsung.android.watch.safety_assistance.service.companion.receive.message.CompanionRecvRequestSendMessage;
import com.samsung.android.watch.safety_assistance.service.companion.receive.message.CompanionRecvResultSentMessage;
import com.samsung.android.watch.safety_assistance.service.send.OutgoingType;
import com.samsung.android.watch.safety_assistance.service.send.OutgoingTypeKey;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;
import com.samsung.android.watch.safety_assistance.service.standalone.StandaloneMessageSendManager;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;

@Module
public interface SenderHiltModule {
    /**
     * A second sender bound with the same OutgoingTypeKey would be a duplicate map key, and Dagger
     * rejects that.
     */
    @Binds
    @IntoMap
    @OutgoingTypeKey(OutgoingType.PHONE)
    SendMessageMgr.Sender bindsCompanionSender(CompanionMessageSender phoneSender);

    @Binds
    StandaloneMessageSendManager.Listener bindsStandaloneSendRequestListener(StandaloneMessageSender.SendRequestListener listener);

    @Binds
    @IntoMap
    @OutgoingTypeKey(OutgoingType.WATCH)
    SendMessageMgr.Sender bindsStandaloneSender(StandaloneMessageSender watchSender);

    @Binds
    @IntoSet
    CompanionRecvRequestSendMessage.Listener bindsReqListener(CompanionMessageSender.RequestListener listener);

    @Binds
    @IntoSet
    CompanionRecvResultSentMessage.Listener bindsReqSentListener(CompanionMessageSender.MsgStatusUpdateListener listener);
}
