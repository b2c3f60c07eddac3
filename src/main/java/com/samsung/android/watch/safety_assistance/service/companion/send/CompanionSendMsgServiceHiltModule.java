/*
 * Tells Hilt to satisfy CompanionSendMsgInterface with CompanionSendMsgInterfaceImpl in the
 * service component. This is how CompanionSendMsgService's injected field receives the map-based
 * dispatcher.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

@Module
@InstallIn(ServiceComponent.class)
public interface CompanionSendMsgServiceHiltModule {
	@Binds
	public abstract CompanionSendMsgInterface bindsService(CompanionSendMsgInterfaceImpl service);

}
