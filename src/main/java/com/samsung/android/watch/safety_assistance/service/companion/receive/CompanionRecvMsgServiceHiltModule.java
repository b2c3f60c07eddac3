/*
 * Hilt module, installed in the service component, that binds CompanionRecvMsgInterface to
 * CompanionRecvMsgInterfaceImpl so the @Inject field in CompanionRecvMsgService receives that
 * class.
 */
package com.samsung.android.watch.safety_assistance.service.companion.receive;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

@Module
@InstallIn({ServiceComponent.class})
public interface CompanionRecvMsgServiceHiltModule {
    @Binds
    CompanionRecvMsgInterface bindsService(CompanionRecvMsgInterfaceImpl companionRecvMsgInterfaceImpl);
}
