/*
 * Builds SendMessageMgrImpl for Dagger from six providers, one per constructor argument. get
 * resolves each provider on every call and passes the values to newInstance, which is the plain
 * constructor call, so each call yields a new object. A single shared instance comes from the
 * @Singleton binding in SendMessageMgrHiltModule. create only wraps the given providers in a new
 * factory.
 */
package com.samsung.android.watch.safety_assistance.service.send;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.service.send.storage.RequestStorage;
import com.samsung.android.watch.safety_assistance.service.util.IdGenerator;
import com.samsung.android.watch.safety_assistance.service.util.OutgoingNumberRule;
import com.samsung.android.watch.safety_assistance.service.util.alarm.Alarm;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendMessageMgrImpl_Factory implements Factory<SendMessageMgrImpl> {
  private final Provider<Context> contextProvider;

  // Supplies the senders, keyed by outgoing type, that the manager picks from when sending.
  private final Provider<Map<OutgoingType, SendMessageMgr.Sender>> senderMapProvider;

  private final Provider<IdGenerator> idGeneratorProvider;

  private final Provider<RequestStorage> storageProvider;

  private final Provider<Alarm> alarmProvider;

  private final Provider<OutgoingNumberRule> outgoingNumberRuleProvider;

  public SendMessageMgrImpl_Factory(Provider<Context> contextProvider,
      Provider<Map<OutgoingType, SendMessageMgr.Sender>> senderMapProvider,
      Provider<IdGenerator> idGeneratorProvider, Provider<RequestStorage> storageProvider,
      Provider<Alarm> alarmProvider,
      Provider<OutgoingNumberRule> outgoingNumberRuleProvider) {
    this.contextProvider = contextProvider;
    this.senderMapProvider = senderMapProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.storageProvider = storageProvider;
    this.alarmProvider = alarmProvider;
    this.outgoingNumberRuleProvider = outgoingNumberRuleProvider;
  }

  @Override
  public SendMessageMgrImpl get() {
    // Resolves the providers in the constructor's parameter order; nothing is cached between
    // calls.
    return newInstance(contextProvider.get(), senderMapProvider.get(), idGeneratorProvider.get(), storageProvider.get(), alarmProvider.get(), outgoingNumberRuleProvider.get());
  }

  public static SendMessageMgrImpl_Factory create(Provider<Context> contextProvider,
      Provider<Map<OutgoingType, SendMessageMgr.Sender>> senderMapProvider,
      Provider<IdGenerator> idGeneratorProvider, Provider<RequestStorage> storageProvider,
      Provider<Alarm> alarmProvider,
      Provider<OutgoingNumberRule> outgoingNumberRuleProvider) {
    return new SendMessageMgrImpl_Factory(contextProvider, senderMapProvider, idGeneratorProvider, storageProvider, alarmProvider, outgoingNumberRuleProvider);
  }

  public static SendMessageMgrImpl newInstance(Context context,
      Map<OutgoingType, SendMessageMgr.Sender> map, IdGenerator idGenerator,
      RequestStorage storage, Alarm alarm, OutgoingNumberRule outgoingNumberRule) {
    return new SendMessageMgrImpl(context, map, idGenerator, storage, alarm, outgoingNumberRule);
  }
}
