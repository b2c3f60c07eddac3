/*
 * Tells Hilt, in the app-wide singleton component, to answer any request for a JsonSerializer of
 * SendMessageMgr.Callback with JsonSerializerImpl.
 */
package com.samsung.android.watch.safety_assistance.service.util.jsonSerialize;

import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;

import dagger.Binds;
import dagger.Module;
import dagger.Reusable;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Module that binds the JSON serializer for send callbacks.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface JsonSerializerHiltModule {

    @Binds
    @Reusable
    public JsonSerializer<SendMessageMgr.Callback> bindsSendCallbackSerializer(
            JsonSerializerImpl<SendMessageMgr.Callback> impl);
}
