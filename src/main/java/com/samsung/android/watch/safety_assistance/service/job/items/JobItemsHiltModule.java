/*
 * Dagger module that fills a map from JobType to Job and binds the callback and listener
 * interfaces the jobs depend on to concrete classes. Every JobType except NONE and CANCEL has an
 * entry. Each job entry is a @Binds, so the map value is whatever the bound class's own binding
 * provides.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.job.base.JobTypeMapKey;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface JobItemsHiltModule {

    @Binds
    @IntoMap
    @JobTypeMapKey(JobType.INIT)
    Job bindsInitItem(InitJob job);

    @Binds
    @IntoMap
    @JobTypeMapKey(JobType.MAKE_CALL)
    Job bindsMakeCallItem(MakeCallJob job);

    @Binds
    @IntoMap
    @JobTypeMapKey(JobType.MAKE_FD_CALL_START_FD_CALL)
    Job bindsMakeFDCallStartFDCallItem(MakeFDCallStartFDCallJob job);

    @Binds
    @IntoMap
    @JobTypeMapKey(JobType.SEND_1ST_MESSAGE)
    Job bindsSend1stMessageItem(Send1stMessageJob job);

    /**
     * Send1stMessageJobCallback is bound here as Send1stMessageJob.SendCallback. The nested module
     * also puts it into a string-keyed SendMessageMgr.Callback map under Send1stMessageJob.
     */
    @Binds
    Send1stMessageJob.SendCallback bindsSend1stMessageItemReqCallback(Send1stMessageJobCallback callback);

    /**
     * This module is not listed in any includes here, so its map entry applies only in a component
     * that installs it separately.
     */
    @Module
    interface Send1stMessageJobApplicationComponent {

        @Binds
        @IntoMap
        @StringKey("Send1stMessageJob")
        SendMessageMgr.Callback bindsSend1stMessageItemReqCallbackIntoMap(Send1stMessageJobCallback callback);
    }


    @Binds
    @IntoMap
    @JobTypeMapKey(JobType.SEND_1ST_MESSAGE_RESPONSE)
    Job bindsSend1stMessageRspItem(Send1stMessageResponseJob job);

    @Binds
    @IntoMap
    @JobTypeMapKey(JobType.SEND_2ND_MESSAGE)
    Job bindsSend2ndMessagePrepareItem(Send2ndMessageJob job);

    @Binds
    @IntoMap
    @JobTypeMapKey(JobType.SEND_2ND_MESSAGE_SEND_MESSAGE)
    Job bindsSend2ndMessageItem(Send2ndMessageSendMessageJob job);

    @Binds
    @IntoMap
    @JobTypeMapKey(JobType.SEND_3RD_MESSAGE)
    Job bindsSend3rdMessageItem(Send3rdMessageJob job);

    @Binds
    @IntoMap
    @JobTypeMapKey(JobType.SHARE_LOCATION)
    Job bindsSharedLocationItem(SharedLocationJob job);

    /**
     * SHARE_LOCATION and SHARE_LOCATION_FORCE both map to SharedLocationJob. One class serves both
     * types, and it can tell them apart through the type that init records.
     */
    @Binds
    @IntoMap
    @JobTypeMapKey(JobType.SHARE_LOCATION_FORCE)
    Job bindsSharedLocationForceItem(SharedLocationJob job);

    @Binds
    @IntoMap
    @JobTypeMapKey(JobType.SHARE_LOCATION_GET_LOCATION)
    Job bindsSharedLocationGetLocationItem(SharedLocationGetLocationJob job);

    @Binds
    @IntoMap
    @JobTypeMapKey(JobType.SHARE_LOCATION_SEND_MESSAGE)
    Job bindsSharedLocationSendMessageItem(SharedLocationSendMessageJob job);

    /**
     * Gives SharedLocationJob its LocationListener dependency as a SharedLocationLocationListener.
     */
    @Binds
    SharedLocationJob.LocationListener bindsLocationListener(SharedLocationLocationListener listener);

    @Binds
    @IntoMap
    @JobTypeMapKey(JobType.REGISTER_BATTERY_ALERT)
    Job bindsSendRegisterBatteryAlertItem(RegisterBatteryAlertJob job);

    @Binds
    @IntoMap
    @JobTypeMapKey(JobType.END)
    Job bindsEndItem(EndJob job);
}
