package com.samsung.android.watch.safety_assistance.service.job.items;

import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers every Job implementation into a multibound Job map. Send1stMessageJobCallback is bound
 * twice: directly as Send1stMessageJob.SendCallback, and into the SendMessageMgr.Callback map
 * under the key "Send1stMessageJob".
 */
@Module
public interface JobItemsHiltModule {

    @Binds
    @IntoMap
    Job bindsInitItem(InitJob job);

    @Binds
    @IntoMap
    Job bindsMakeCallItem(MakeCallJob job);

    @Binds
    @IntoMap
    Job bindsMakeFDCallStartFDCallItem(MakeFDCallStartFDCallJob job);

    @Binds
    @IntoMap
    Job bindsSend1stMessageItem(Send1stMessageJob job);

    @Binds
    Send1stMessageJob.SendCallback bindsSend1stMessageItemReqCallback(Send1stMessageJobCallback callback);

    @Module
    interface Send1stMessageJobApplicationComponent {

        /**
         * The string key must stay unique among SendMessageMgr.Callback map entries. Dagger
         * rejects duplicate keys.
         */
        @Binds
        @IntoMap
        @StringKey("Send1stMessageJob")
        SendMessageMgr.Callback bindsSend1stMessageItemReqCallbackIntoMap(Send1stMessageJobCallback callback);
    }


    @Binds
    @IntoMap
    Job bindsSend1stMessageRspItem(Send1stMessageResponseJob job);

    @Binds
    @IntoMap
    Job bindsSend2ndMessagePrepareItem(Send2ndMessageJob job);

    @Binds
    @IntoMap
    Job bindsSend2ndMessageItem(Send2ndMessageSendMessageJob job);

    @Binds
    @IntoMap
    Job bindsSend3rdMessageItem(Send3rdMessageJob job);

    @Binds
    @IntoMap
    Job bindsSharedLocationItem(SharedLocationJob job);

    @Binds
    @IntoMap
    Job bindsSharedLocationForceItem(SharedLocationJob job);

    @Binds
    @IntoMap
    Job bindsSharedLocationGetLocationItem(SharedLocationGetLocationJob job);

    @Binds
    @IntoMap
    Job bindsSharedLocationSendMessageItem(SharedLocationSendMessageJob job);

    @Binds
    SharedLocationJob.LocationListener bindsLocationListener(SharedLocationLocationListener listener);

    @Binds
    @IntoMap
    Job bindsSendRegisterBatteryAlertItem(RegisterBatteryAlertJob job);

    @Binds
    @IntoMap
    Job bindsEndItem(EndJob job);
}
