/*
 * A Hilt module in the singleton component that binds each abstract type to its implementation.
 * Injection sites asking for SafetyAssistanceUtil, OneNumberUtil or NodeConnectionManager
 * therefore receive SafetyAssistanceUtilImpl, OneNumberUtilImpl or NodeConnectionManagerImpl.
 */
package com.samsung.android.watch.safety_assistance.common;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.nodeconnection.NodeConnectionManager;
import com.samsung.android.watch.safety_assistance.common.nodeconnection.NodeConnectionManagerImpl;

import dagger.Binds;
import dagger.Module;
import dagger.Reusable;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public interface SafetyAssistanceCommonHiltModule {
    /**
     * A plain Context, as most constructors take, is the application context.
     */
    @Binds
    Context bindsContext(@ApplicationContext Context context);

    @Reusable
    @Binds
    SafetyAssistanceUtil bindsSafetyAssistanceUtil(SafetyAssistanceUtilImpl util);

    @Reusable
    @Binds
    OneNumberUtil bindsOneNumber(OneNumberUtilImpl util);

    @Reusable
    @Binds
    NodeConnectionManager bindsNodeConnectionManager(NodeConnectionManagerImpl manager);
}
