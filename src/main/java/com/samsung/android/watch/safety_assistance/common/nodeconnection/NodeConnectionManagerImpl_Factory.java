/*
 * Dagger factory for NodeConnectionManagerImpl that keeps a Context provider.
 */
package com.samsung.android.watch.safety_assistance.common.nodeconnection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeConnectionManagerImpl_Factory implements Factory<NodeConnectionManagerImpl> {
  private final Provider<Context> contextProvider;

  public NodeConnectionManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NodeConnectionManagerImpl get() {
    // Pulls a Context from the provider and builds a new instance on every call; nothing is cached
    // here.
    return newInstance(contextProvider.get());
  }

  public static NodeConnectionManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new NodeConnectionManagerImpl_Factory(contextProvider);
  }

  public static NodeConnectionManagerImpl newInstance(Context context) {
    return new NodeConnectionManagerImpl(context);
  }
}
