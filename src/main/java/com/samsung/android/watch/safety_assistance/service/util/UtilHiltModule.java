/*
 * Binds four utility interfaces to their implementations in the application-wide component, so
 * code that injects an interface receives the matching Impl class.
 */
package com.samsung.android.watch.safety_assistance.service.util;

import dagger.Binds;
import dagger.Module;
import dagger.Reusable;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public interface UtilHiltModule {
    /**
     * Reusable lets Dagger cache and share an instance, without promising there will be exactly
     * one.
     */
    @Binds
    @Reusable
    IdGenerator bindsIdGenerator(IdGeneratorImpl impl);

    @Binds
    @Reusable
    ConnectionManager bindsConnectionManager(ConnectionManagerImpl impl);

    @Binds
    @Reusable
    OutgoingNumberRule bindsOutgoingNumberRule(OutgoingNumberRuleImpl impl);

    @Binds
    @Reusable
    CallOutgoingNumberRule bindsCallOutgoingNumberRule(CallOutgoingNumberRuleImpl impl);
}
