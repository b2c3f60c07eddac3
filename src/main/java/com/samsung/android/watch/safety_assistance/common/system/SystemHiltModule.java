/*
 * Dagger module that binds ModemUtil to ModemUtilImpl, and Reusable lets components cache and
 * share the instance.
 */
package com.samsung.android.watch.safety_assistance.common.system;

import dagger.Binds;
import dagger.Module;
import dagger.Reusable;

@Module
public interface SystemHiltModule {
    @Reusable
    @Binds
    ModemUtil bindsModemUtil(ModemUtilImpl modemUtil);
}
