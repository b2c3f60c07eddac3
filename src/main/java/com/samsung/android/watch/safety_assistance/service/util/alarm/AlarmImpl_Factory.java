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
public final class AlarmImpl_Factory implements Factory<AlarmImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmStorage> storageProvider;

  public AlarmImpl_Factory(Provider<Context> contextProvider,
      Provider<AlarmStorage> storageProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AlarmImpl get() {
    return newInstance(contextProvider.get(), storageProvider.get());
  }

  public static AlarmImpl_Factory create(Provider<Context> contextProvider,
      Provider<AlarmStorage> storageProvider) {
    return new AlarmImpl_Factory(contextProvider, storageProvider);
  }

  public static AlarmImpl newInstance(Context context, Object storage) {
    return new AlarmImpl(context, (AlarmStorage) storage);
  }
}
