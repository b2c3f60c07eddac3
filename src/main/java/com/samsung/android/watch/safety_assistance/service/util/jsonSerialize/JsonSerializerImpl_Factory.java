/*
 * Builds JsonSerializerImpl instances from a Provider of the id-to-Provider map. get() wraps that
 * Provider in DoubleCheck.lazy, so each serializer resolves the map at most once, on first use.
 * create builds the factory and newInstance builds a serializer directly from a Lazy map.
 */
package com.samsung.android.watch.safety_assistance.service.util.jsonSerialize;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class JsonSerializerImpl_Factory<T extends JsonSerializable> implements Factory<JsonSerializerImpl<T>> {
  private final Provider<Map<String, Provider<T>>> mapProvider;

  public JsonSerializerImpl_Factory(Provider<Map<String, Provider<T>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public JsonSerializerImpl<T> get() {
    return newInstance(DoubleCheck.lazy(mapProvider));
  }

  public static <T extends JsonSerializable> JsonSerializerImpl_Factory<T> create(
      Provider<Map<String, Provider<T>>> mapProvider) {
    return new JsonSerializerImpl_Factory<T>(mapProvider);
  }

  public static <T extends JsonSerializable> JsonSerializerImpl<T> newInstance(
      Lazy<Map<String, Provider<T>>> map) {
    return new JsonSerializerImpl<T>(map);
  }
}
