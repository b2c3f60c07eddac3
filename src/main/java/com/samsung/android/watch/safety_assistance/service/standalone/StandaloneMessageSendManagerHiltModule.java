/*
 * Dagger module that maps the send manager and the sent-intent receiver interfaces to their
 * implementations. @Reusable lets Dagger cache and reuse an instance without promising a single
 * one.
 */
package com.samsung.android.watch.safety_assistance.service.standalone;

import dagger.Binds;
import dagger.Reusable;

@dagger.Module
public interface StandaloneMessageSendManagerHiltModule {
    @Reusable
    @Binds
    StandaloneMessageSendManager bindsSendMgr(StandaloneMessageSendManagerImpl impl);

    @Reusable
    @Binds
    StandaloneMessageSendManager.SentIntentReceiver bindsReceiver(
            StandaloneMessageSendManagerImpl.SentIntentReceiver sentIntentReceiver);
}
