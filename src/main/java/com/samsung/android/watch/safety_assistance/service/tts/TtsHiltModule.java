/*
 * Dagger module that supplies TtsServiceImpl wherever TtsService is injected.
 */
package com.samsung.android.watch.safety_assistance.service.tts;

import dagger.Binds;

@dagger.Module
public interface TtsHiltModule {
    @Binds
    TtsService bindsTtsService(TtsServiceImpl impl);
}
