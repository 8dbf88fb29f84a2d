/*
 * Wires the activation screens to their dependencies. A Builder collects an ActivationModule and
 * an AppCoreComponent, and the private constructor runs initialize once to build a fixed set of
 * Provider fields. Some providers read single objects out of the app-core component; others build
 * the four view models from those providers. Each inject call gives a screen a fresh
 * ViewModelInjectFactory backed by a map from view-model class to provider. The providers are
 * shared by every injection, so all screens draw from the same graph.
 */
package com.talvabex.activation.di;

import androidx.lifecycle.ViewModel;

import com.talvabex.activation.manager.SimCardOperatorManager;
import com.talvabex.activation.ui.ActivationActivity;
import com.talvabex.activation.ui.ActivationActivity_MembersInjector;
import com.talvabex.activation.ui.ActivationViewModel;
import com.talvabex.activation.ui.ActivationViewModel_Factory;
import com.talvabex.activation.ui.activate.ActivateFragment;
import com.talvabex.activation.ui.activate.ActivateFragmentViewModel;
import com.talvabex.activation.ui.activate.ActivateFragmentViewModel_Factory;
import com.talvabex.activation.ui.activate.ActivateFragment_MembersInjector;
import com.talvabex.activation.ui.activate.OperatorsDialog;
import com.talvabex.activation.ui.activate.OperatorsDialog_MembersInjector;
import com.talvabex.activation.ui.confirm.ConfirmRegisteredFragment;
import com.talvabex.activation.ui.confirm.ConfirmRegisteredFragment_MembersInjector;
import com.talvabex.activation.ui.confirm.ConfirmSupportedFragment;
import com.talvabex.activation.ui.confirm.ConfirmSupportedFragment_MembersInjector;
import com.talvabex.activation.ui.confirm.ConfirmUnsupportedFragment;
import com.talvabex.activation.ui.confirm.ConfirmUnsupportedFragment_MembersInjector;
import com.talvabex.activation.ui.payment.DefaultPaymentFragment;
import com.talvabex.activation.ui.payment.DefaultPaymentFragmentViewModel;
import com.talvabex.activation.ui.payment.DefaultPaymentFragmentViewModel_Factory;
import com.talvabex.activation.ui.payment.DefaultPaymentFragment_MembersInjector;
import com.talvabex.activation.ui.waitforsms.WaitForSMSFragment;
import com.talvabex.activation.ui.waitforsms.WaitForSMSFragment_MembersInjector;
import com.talvabex.activation.ui.waitforsms.WaitForSmsFragmentViewModel;
import com.talvabex.activation.ui.waitforsms.WaitForSmsFragmentViewModel_Factory;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.ViewModelInjectFactory;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;
import com.talvabex.appcore.providers.ActivationServiceProvider;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.managers.SimCardManager;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Warnings are suppressed because the view-model map stores typed providers through raw Provider
 * casts, which the compiler cannot check.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerActivationComponent implements ActivationComponent {
  // Every Provider field below is assigned exactly once, inside initialize, and is then read by
  // the map builder and by later factory calls.
  private Provider<TokenManager> tokenManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  private Provider<ActivationServiceProvider> activationServiceProvider;

  private Provider<Analytics> analyticsProvider;

  // Built from five providers (token, session, session cache, activation service, analytics); it
  // is stored in the map under ActivationViewModel.class.
  private Provider<ActivationViewModel> activationViewModelProvider;

  private Provider<SimCardManager> simCardManagerProvider;

  // Obtained through the module's factory, so the ActivationModule instance passed to the
  // constructor decides how the operator manager is produced from the SIM card manager.
  private Provider<SimCardOperatorManager> providesSimCardOperatorManagerProvider;

  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  private Provider<ProfileProvider> profileProvider;

  // Has the widest set of inputs: token, activation service, SIM operator manager, consent cache,
  // profile and analytics providers.
  private Provider<ActivateFragmentViewModel> activateFragmentViewModelProvider;

  private Provider<MyNotificationManagerProxy> myNotificationManagerProxyProvider;

  private Provider<WaitForSmsFragmentViewModel> waitForSmsFragmentViewModelProvider;

  private Provider<DefaultPaymentFragmentViewModel> defaultPaymentFragmentViewModelProvider;

  // Private, so instances come only from Builder.build, which ensures both arguments are non-null
  // before this runs.
  private DaggerActivationComponent(ActivationModule activationModuleParam,
      AppCoreComponent appCoreComponentParam) {

    initialize(activationModuleParam, appCoreComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new four-entry map on each call; the capacity of 4 matches the four puts. The
  // Provider objects inside are the shared fields, so only the map itself is new.
  @SuppressWarnings("unchecked")
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    // The raw (Provider) casts are needed because a Provider<ActivationViewModel> is not a
    // Provider<ViewModel> under Java generics. A view-model class missing from these four keys has
    // no entry in the map.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(ActivationViewModel.class, (Provider) activationViewModelProvider).put(ActivateFragmentViewModel.class, (Provider) activateFragmentViewModelProvider).put(WaitForSmsFragmentViewModel.class, (Provider) waitForSmsFragmentViewModelProvider).put(DefaultPaymentFragmentViewModel.class, (Provider) defaultPaymentFragmentViewModelProvider).build();
  }

  // Called once per inject, so each screen receives its own factory object, but all such factories
  // resolve view models through the same providers.
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  // Statement order matters. Each create call takes the current value of the fields it is given,
  // so a provider must be assigned before any factory that uses it. For example, moving the
  // ActivationViewModel line above the token line would pass a null tokenManagerProvider.
  @SuppressWarnings("unchecked")
  private void initialize(final ActivationModule activationModuleParam,
      final AppCoreComponent appCoreComponentParam) {
    // These app-core providers only store the component; no accessor is called until get is
    // invoked.
    this.tokenManagerProvider = new TokenManagerProvider(appCoreComponentParam);
    this.provideSessionManagerProvider = new SessionManagerProvider(appCoreComponentParam);
    this.sessionCacheManagerProvider = new SessionCacheManagerProvider(appCoreComponentParam);
    this.activationServiceProvider = new ActivationServiceProviderProvider(appCoreComponentParam);
    this.analyticsProvider = new AnalyticsProvider(appCoreComponentParam);
    this.activationViewModelProvider = ActivationViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, activationServiceProvider, analyticsProvider);
    this.simCardManagerProvider = new SimCardManagerProvider(appCoreComponentParam);
    // The module instance is handed to its factory here, which is why build supplies a default
    // module when none was set.
    this.providesSimCardOperatorManagerProvider = ActivationModule_ProvidesSimCardOperatorManagerFactory.create(activationModuleParam, simCardManagerProvider);
    this.consentCachemanagerProvider = new ConsentCacheManagerProvider(appCoreComponentParam);
    this.profileProvider = new ProfileProviderProvider(appCoreComponentParam);
    // Reuses the token, activation service, analytics and profile providers already created above
    // rather than making new ones.
    this.activateFragmentViewModelProvider = ActivateFragmentViewModel_Factory.create(tokenManagerProvider, activationServiceProvider, providesSimCardOperatorManagerProvider, consentCachemanagerProvider, profileProvider, analyticsProvider);
    this.myNotificationManagerProxyProvider = new MyNotificationManagerProxyProvider(appCoreComponentParam);
    this.waitForSmsFragmentViewModelProvider = WaitForSmsFragmentViewModel_Factory.create(analyticsProvider, myNotificationManagerProxyProvider);
    // Depends only on the profile provider, so it needs nothing from the session or SIM parts of
    // the graph.
    this.defaultPaymentFragmentViewModelProvider = DefaultPaymentFragmentViewModel_Factory.create(profileProvider);
  }

  // Each public inject overload forwards to a private helper that sets only the view-model factory
  // on the given instance.
  @Override
  public void inject(ActivationActivity activationActivity) {
    injectActivationActivity(activationActivity);
  }

  @Override
  public void inject(ActivateFragment activateFragment) {
    injectActivateFragment(activateFragment);
  }

  @Override
  public void inject(WaitForSMSFragment waitForSMSFragment) {
    injectWaitForSMSFragment(waitForSMSFragment);
  }

  @Override
  public void inject(ConfirmRegisteredFragment confirmRegisteredFragment) {
    injectConfirmRegisteredFragment(confirmRegisteredFragment);
  }

  @Override
  public void inject(ConfirmSupportedFragment confirmSupportedFragment) {
    injectConfirmSupportedFragment(confirmSupportedFragment);
  }

  @Override
  public void inject(ConfirmUnsupportedFragment confirmUnsupportedFragment) {
    injectConfirmUnsupportedFragment(confirmUnsupportedFragment);
  }

  @Override
  public void inject(DefaultPaymentFragment defaultPaymentFragment) {
    injectDefaultPaymentFragment(defaultPaymentFragment);
  }

  // The dialog is handled like the fragments and receives the same four-entry factory.
  @Override
  public void inject(OperatorsDialog operatorsDialog) {
    injectOperatorsDialog(operatorsDialog);
  }

  // Returns the instance it was given, but the inject overloads ignore the return value.
  private ActivationActivity injectActivationActivity(ActivationActivity instance) {
    ActivationActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  private ActivateFragment injectActivateFragment(ActivateFragment instance) {
    ActivateFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  private WaitForSMSFragment injectWaitForSMSFragment(WaitForSMSFragment instance) {
    WaitForSMSFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  private ConfirmRegisteredFragment injectConfirmRegisteredFragment(
      ConfirmRegisteredFragment instance) {
    ConfirmRegisteredFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  private ConfirmSupportedFragment injectConfirmSupportedFragment(ConfirmSupportedFragment instance) {
    ConfirmSupportedFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  private ConfirmUnsupportedFragment injectConfirmUnsupportedFragment(
      ConfirmUnsupportedFragment instance) {
    ConfirmUnsupportedFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  private DefaultPaymentFragment injectDefaultPaymentFragment(DefaultPaymentFragment instance) {
    DefaultPaymentFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  private OperatorsDialog injectOperatorsDialog(OperatorsDialog instance) {
    OperatorsDialog_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  // Collects the two inputs for the component. Both fields stay null until their setter is called,
  // and build checks them.
  public static final class Builder {
    private ActivationModule activationModule;

    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately, so a missing module is seen at the call site rather than later.
     */
    public Builder activationModule(ActivationModule activationModule) {
      this.activationModule = Preconditions.checkNotNull(activationModule);
      return this;
    }

    /**
     * Also rejects null at once; calling this setter is mandatory because build does not supply a
     * default for the app-core component.
     */
    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    /**
     * Builds the component from the collected inputs. If no module was set, a default
     * ActivationModule is made here. A missing app-core component makes checkBuilderRequirement
     * fail, so no component is ever built without one.
     */
    public ActivationComponent build() {
      if (activationModule == null) {
        this.activationModule = new ActivationModule();
      }
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerActivationComponent(activationModule, appCoreComponent);
    }
  }

  // Each get asks the app-core component afresh. If the accessor returns null,
  // checkNotNullFromComponent throws instead of passing null to a view model.
  private static class TokenManagerProvider implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    TokenManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      // Nothing is cached here, so whether repeated gets yield one TokenManager depends on the
      // app-core accessor.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }

  // Supplies the session manager through provideSessionManager, with the same null check on each
  // get.
  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    SessionManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  // Forwards to sessionCacheManager; it is used only by the ActivationViewModel provider.
  private static class SessionCacheManagerProvider implements Provider<SessionCacheManager> {
    private final AppCoreComponent appCoreComponent;

    SessionCacheManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager());
    }
  }

  // Reads activationServiceProvider from app core. Both the activation and activate-fragment view
  // models share this provider.
  private static class ActivationServiceProviderProvider implements Provider<ActivationServiceProvider> {
    private final AppCoreComponent appCoreComponent;

    ActivationServiceProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ActivationServiceProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.activationServiceProvider());
    }
  }

  // Analytics feeds three of the four view models, so a null from this accessor breaks all three
  // at get time.
  private static class AnalyticsProvider implements Provider<Analytics> {
    private final AppCoreComponent appCoreComponent;

    AnalyticsProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.analytics());
    }
  }

  // Its only consumer is the module's SIM operator manager factory, not a view model directly.
  private static class SimCardManagerProvider implements Provider<SimCardManager> {
    private final AppCoreComponent appCoreComponent;

    SimCardManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SimCardManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.simCardManager());
    }
  }

  // Forwards to the accessor spelled consentCachemanager, the exact name declared on the app-core
  // component.
  private static class ConsentCacheManagerProvider implements Provider<ConsentCacheManager> {
    private final AppCoreComponent appCoreComponent;

    ConsentCacheManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager());
    }
  }

  // Shared by the activate-fragment and default-payment view models.
  private static class ProfileProviderProvider implements Provider<ProfileProvider> {
    private final AppCoreComponent appCoreComponent;

    ProfileProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ProfileProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider());
    }
  }

  // Used only by the wait-for-SMS view model.
  private static class MyNotificationManagerProxyProvider implements Provider<MyNotificationManagerProxy> {
    private final AppCoreComponent appCoreComponent;

    MyNotificationManagerProxyProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public MyNotificationManagerProxy get() {
      // As with every provider here, the accessor runs on each get, and a null result throws
      // instead of being returned.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.myNotificationManagerProxy());
    }
  }
}
