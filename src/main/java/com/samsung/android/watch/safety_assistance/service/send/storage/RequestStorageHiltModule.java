/*
 * Binds RequestStorage to one shared RequestStorageImpl, while each Node request yields a new
 * NodeImpl.
 */
package com.samsung.android.watch.safety_assistance.service.send.storage;

import dagger.Binds;

import javax.inject.Singleton;

@dagger.Module
public interface RequestStorageHiltModule {
    @Singleton
    @Binds
    RequestStorage bindsStorage(RequestStorageImpl requestStorageImpl);

    @Binds
    RequestStorage.Node bindsNode(NodeImpl mNode);
}
