/*
 * Creates RequestStorageImpl for injection. It resolves the Context as soon as get is called, but
 * hands over the node provider itself, so the storage creates a new node on each later call.
 */
package com.samsung.android.watch.safety_assistance.service.send.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestStorageImpl_Factory implements Factory<RequestStorageImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<RequestStorage.Node> nodeGeneratorProvider;

  public RequestStorageImpl_Factory(Provider<Context> contextProvider,
      Provider<RequestStorage.Node> nodeGeneratorProvider) {
    this.contextProvider = contextProvider;
    this.nodeGeneratorProvider = nodeGeneratorProvider;
  }

  @Override
  public RequestStorageImpl get() {
    // Each call builds a separate RequestStorageImpl; the singleton scope from the module limits
    // how many are made.
    return newInstance(contextProvider.get(), nodeGeneratorProvider);
  }

  public static RequestStorageImpl_Factory create(Provider<Context> contextProvider,
      Provider<RequestStorage.Node> nodeGeneratorProvider) {
    return new RequestStorageImpl_Factory(contextProvider, nodeGeneratorProvider);
  }

  /**
   * Static constructor path for callers that already hold the Context and provider.
   */
  public static RequestStorageImpl newInstance(Context context,
      Provider<RequestStorage.Node> nodeGenerator) {
    return new RequestStorageImpl(context, nodeGenerator);
  }
}
