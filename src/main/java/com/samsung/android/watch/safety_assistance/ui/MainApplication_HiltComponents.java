/*
 * Declares the Hilt component tree: SingletonC is the root, holding app-wide bindings; ServiceC
 * and ActivityRetainedC are its children, ActivityC and ViewModelC hang off ActivityRetainedC,
 * ViewC and FragmentC off ActivityC, and ViewWithFragmentC off FragmentC. Each builder module adds
 * one child through its subcomponents attribute and binds that child's Builder to the matching
 * Hilt builder interface, which is what the Hilt component managers call to create children at
 * runtime. A component's modules list decides which bindings exist in it, and the interfaces it
 * implements decide which classes it can inject or expose.
 */
package com.samsung.android.watch.safety_assistance.ui;

import com.samsung.android.watch.safety_assistance.common.HiltWrapper_SafetyAssistanceUtil_HiltEntryPointInterface;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceCommonHiltModule;
import com.samsung.android.watch.safety_assistance.common.system.SystemHiltModule;
import com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService_GeneratedInjector;
import com.samsung.android.watch.safety_assistance.service.call.CallSvc_GeneratedInjector;
import com.samsung.android.watch.safety_assistance.service.companion.receive.CompanionRecvMsgServiceHiltModule;
import com.samsung.android.watch.safety_assistance.service.companion.receive.CompanionRecvMsgService_GeneratedInjector;
import com.samsung.android.watch.safety_assistance.service.companion.receive.message.CompanionRecvMsgsHiltModule;
import com.samsung.android.watch.safety_assistance.service.companion.send.CompanionSendMsgServiceHiltModule;
import com.samsung.android.watch.safety_assistance.service.companion.send.CompanionSendMsgService_GeneratedInjector;
import com.samsung.android.watch.safety_assistance.service.companion.send.message.CompanionSendMsgsHiltModule;
import com.samsung.android.watch.safety_assistance.service.companion.send.util.CompanionSendUtilHiltModule;
import com.samsung.android.watch.safety_assistance.service.job.JobHiltModule;
import com.samsung.android.watch.safety_assistance.service.job.JobService_GeneratedInjector;
import com.samsung.android.watch.safety_assistance.service.job.items.JobItemsHiltModule;
import com.samsung.android.watch.safety_assistance.service.job.jobService.JobServiceHiltModule;
import com.samsung.android.watch.safety_assistance.service.location.HiltWrapper_ActiveLocationManager_HiltEntryPointInterface;
import com.samsung.android.watch.safety_assistance.service.location.LocationHiltModule;
import com.samsung.android.watch.safety_assistance.service.location.alarm.LocationAlarmHiltModule;
import com.samsung.android.watch.safety_assistance.service.onBoot.BootReceiver_GeneratedInjector;
import com.samsung.android.watch.safety_assistance.service.send.SendMessageMgrHiltModule;
import com.samsung.android.watch.safety_assistance.service.send.sender.SenderHiltModule;
import com.samsung.android.watch.safety_assistance.service.send.storage.HiltWrapper_RequestStorage_HiltEntryPointInterface;
import com.samsung.android.watch.safety_assistance.service.send.storage.RequestStorageHiltModule;
import com.samsung.android.watch.safety_assistance.service.standalone.StandaloneMessageBroadcastReceiver_GeneratedInjector;
import com.samsung.android.watch.safety_assistance.service.standalone.StandaloneMessageSendManagerHiltModule;
import com.samsung.android.watch.safety_assistance.service.tts.TtsHiltModule;
import com.samsung.android.watch.safety_assistance.service.util.HiltWrapper_ConnectionManager_HiltEntryPointInterface;
import com.samsung.android.watch.safety_assistance.service.util.UtilHiltModule;
import com.samsung.android.watch.safety_assistance.service.util.alarm.AlarmHiltModule;
import com.samsung.android.watch.safety_assistance.service.util.alarm.AlarmReceiver_GeneratedInjector;
import com.samsung.android.watch.safety_assistance.service.util.jsonSerialize.JsonSerializerHiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MainApplication_HiltComponents {
  /**
   * Only groups nested types, so it is never instantiated.
   */
  private MainApplication_HiltComponents() {
  }

  /**
   * Makes ServiceC a child of the root; binding its Builder to ServiceComponentBuilder lets
   * ServiceComponentManager create a service component for each injected service.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @InstallIn(SingletonComponent.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a child of the root; the bound builder is reached through the builder
   * entry point that SingletonC implements.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @InstallIn(SingletonComponent.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  @InstallIn(ActivityRetainedComponent.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ViewModelC also hangs off the retained component, so view models share its lifetime rather
   * than that of one activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @InstallIn(ActivityRetainedComponent.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Gives views created from an activity a ViewC child of ActivityC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @InstallIn(ActivityComponent.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * FragmentC components are created from ActivityC, one for each injected fragment.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @InstallIn(ActivityComponent.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Views inside fragments get ViewWithFragmentC under FragmentC, so they can reach fragment
   * bindings as well as activity ones.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @InstallIn(FragmentComponent.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Service-level component: the five modules listed add service bindings, and the injector
   * interfaces let it inject SafetyAssistanceService, CallSvc, the two companion message services
   * and JobService. JobItemsHiltModule also has a nested module installed in SingletonC.
   */
  @Subcomponent(
      modules = {
          CompanionRecvMsgServiceHiltModule.class,
          CompanionRecvMsgsHiltModule.class,
          CompanionSendMsgServiceHiltModule.class,
          CompanionSendMsgsHiltModule.class,
          JobItemsHiltModule.class
      }
  )
  public abstract static class ServiceC implements SafetyAssistanceService_GeneratedInjector,
      CallSvc_GeneratedInjector,
      CompanionRecvMsgService_GeneratedInjector,
      CompanionSendMsgService_GeneratedInjector,
      JobService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    // Each nested Builder is empty: it takes its methods from the Hilt builder interface it
    // extends, and Dagger supplies the implementation.
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Holds the bindings for Hilt view models; its module collects their factories and
   * ViewModelFactoriesEntryPoint exposes them to HiltViewModelFactory.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component: the activity modules bind the activity itself and its default
   * view-model factory, and the builder entry points let Hilt managers create FragmentC and ViewC
   * below it.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component; FragmentEntryPoint supplies the fragment's default view-model factory,
   * and the view builder entry point lets views inside the fragment get ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component with no modules of its own; it only offers what its parents bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Leaf component with no modules; views inside fragments see the fragment, activity and app
   * bindings through it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          AlarmHiltModule.class,
          ApplicationContextModule.class,
          CompanionSendUtilHiltModule.class,
          JobHiltModule.class,
          JobItemsHiltModule.Send1stMessageJobApplicationComponent.class,
          JobServiceHiltModule.class,
          JsonSerializerHiltModule.class,
          LocationAlarmHiltModule.class,
          LocationHiltModule.class,
          MainApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MainApplication_HiltComponents.ServiceCBuilderModule.class,
          RequestStorageHiltModule.class,
          SafetyAssistanceCommonHiltModule.class,
          SendMessageMgrHiltModule.class,
          SenderHiltModule.class,
          StandaloneMessageSendManagerHiltModule.class,
          SystemHiltModule.class,
          TtsHiltModule.class,
          UtilHiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      AlarmReceiver_GeneratedInjector,
      BootReceiver_GeneratedInjector,
      StandaloneMessageBroadcastReceiver_GeneratedInjector,
      HiltWrapper_SafetyAssistanceUtil_HiltEntryPointInterface,
      HiltWrapper_ActiveLocationManager_HiltEntryPointInterface,
      HiltWrapper_RequestStorage_HiltEntryPointInterface,
      HiltWrapper_ConnectionManager_HiltEntryPointInterface,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}
