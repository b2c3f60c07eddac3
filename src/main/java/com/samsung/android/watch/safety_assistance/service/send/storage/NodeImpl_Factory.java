/*
 * Builds NodeImpl instances for injection, wrapping the serializer provider in a Lazy so each node
 * asks the provider for the serializer at most once.
 */
package com.samsung.android.watch.safety_assistance.service.send.storage;

import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgr;
import com.samsung.android.watch.safety_assistance.service.util.jsonSerialize.JsonSerializer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeImpl_Factory implements Factory<NodeImpl> {
  private final Provider<JsonSerializer<SendMessageMgr.Callback>> callbackSerializerProvider;

  public NodeImpl_Factory(
      Provider<JsonSerializer<SendMessageMgr.Callback>> callbackSerializerProvider) {
    this.callbackSerializerProvider = callbackSerializerProvider;
  }

  @Override
  public NodeImpl get() {
    // The provider is wrapped again on every call, so each node caches its own serializer on first
    // use.
    return newInstance(DoubleCheck.lazy(callbackSerializerProvider));
  }

  public static NodeImpl_Factory create(
      Provider<JsonSerializer<SendMessageMgr.Callback>> callbackSerializerProvider) {
    return new NodeImpl_Factory(callbackSerializerProvider);
  }

  /**
   * Static path that skips the provider and takes a Lazy that the caller has already built.
   */
  public static NodeImpl newInstance(
      Lazy<JsonSerializer<SendMessageMgr.Callback>> callbackSerializer) {
    return new NodeImpl(callbackSerializer);
  }
}
