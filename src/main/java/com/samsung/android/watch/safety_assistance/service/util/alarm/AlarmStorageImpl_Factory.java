package com.samsung.android.watch.safety_assistance.service.util.alarm;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AlarmStorageImpl_Factory implements Factory<AlarmStorageImpl> {
  private final Provider<Context> contextProvider;

  public AlarmStorageImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmStorageImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AlarmStorageImpl_Factory create(Provider<Context> contextProvider) {
    return new AlarmStorageImpl_Factory(contextProvider);
  }

  public static AlarmStorageImpl newInstance(Context context) {
    return new AlarmStorageImpl(context);
  }
}
