/*
 * Builds the dependency graph for the debug screen. The builder collects a BaseActivityModule and
 * an AppCoreComponent and checks that both are set; the constructor then wires the providers once
 * in initialize. Five providers forward to the AppCoreComponent's accessors on every get, and the
 * activity provider is memoized. A single memoized MockManager is built from all six of these
 * providers. Injecting a DebugPrefFragment hands it that MockManager, while injecting a
 * DebugActivity sets nothing.
 */
package com.talvabex.debug.debug;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.BaseActivityModule;
import com.talvabex.appcore.di.BaseActivityModule_ProvidesBaseActivityFactory;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.debug.mock.MockManager;
import com.talvabex.debug.mock.MockManager_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDebugActivity_Component implements DebugActivity.Component {
  /**
   * These five forwarding providers are not cached here, so each get asks the app core component
   * again.
   */
  private Provider<MyNotificationManagerProxy> myNotificationManagerProxyProvider;

  private Provider<BaseActivity> providesBaseActivityProvider;

  private Provider<TokenManager> tokenManagerProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  private Provider<ProfileProvider> profileProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<MockManager> mockManagerProvider;

  private DaggerDebugActivity_Component(BaseActivityModule baseActivityModuleParam,
      AppCoreComponent appCoreComponentParam) {

    initialize(baseActivityModuleParam, appCoreComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BaseActivityModule baseActivityModuleParam,
      final AppCoreComponent appCoreComponentParam) {
    this.myNotificationManagerProxyProvider = new MyNotificationManagerProxyProvider(appCoreComponentParam);
    // DoubleCheck obtains the activity from the module once per component, and every later get
    // returns that same object.
    this.providesBaseActivityProvider = DoubleCheck.provider(BaseActivityModule_ProvidesBaseActivityFactory.create(baseActivityModuleParam));
    this.tokenManagerProvider = new TokenManagerProvider(appCoreComponentParam);
    this.sessionCacheManagerProvider = new SessionCacheManagerProvider(appCoreComponentParam);
    this.profileProvider = new ProfileProviderProvider(appCoreComponentParam);
    this.provideSessionManagerProvider = new ProvideSessionManagerProvider(appCoreComponentParam);
    // The factory captures the six provider fields as they stand at this point, so they must be
    // assigned above first. DoubleCheck makes MockManager a single instance per component, so
    // every fragment injected by this component shares it.
    this.mockManagerProvider = DoubleCheck.provider(MockManager_Factory.create(myNotificationManagerProxyProvider, providesBaseActivityProvider, tokenManagerProvider, sessionCacheManagerProvider, profileProvider, provideSessionManagerProvider));
  }

  @Override
  public void inject(DebugActivity activity) {
  }

  @Override
  public void inject(DebugPrefFragment prefFragment) {
    injectDebugPrefFragment(prefFragment);
  }

  /**
   * The first call builds the MockManager lazily and later calls reuse it. It is written into the
   * fragment's field, and the same fragment is returned.
   */
  private DebugPrefFragment injectDebugPrefFragment(DebugPrefFragment instance) {
    DebugPrefFragment_MembersInjector.injectMockManager(instance, mockManagerProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once, and build fails if either setter was never called.
   */
  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public DebugActivity.Component build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class, so a
      // component is never built with a null dependency.
      Preconditions.checkBuilderRequirement(baseActivityModule, BaseActivityModule.class);
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerDebugActivity_Component(baseActivityModule, appCoreComponent);
    }
  }

  /**
   * The object is fetched from AppCoreComponent on every get rather than held here, so its
   * lifetime is set by that component.
   */
  private static class MyNotificationManagerProxyProvider implements Provider<MyNotificationManagerProxy> {
    private final AppCoreComponent appCoreComponent;

    MyNotificationManagerProxyProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public MyNotificationManagerProxy get() {
      // checkNotNullFromComponent throws at this point of use if the app core component returns
      // null.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.myNotificationManagerProxy());
    }
  }

  /**
   * Works the same way as the notification proxy provider, but for TokenManager.
   */
  private static class TokenManagerProvider implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    TokenManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }

  /**
   * Works the same forwarding way, for SessionCacheManager.
   */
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

  /**
   * Works the same forwarding way, for ProfileProvider.
   */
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

  /**
   * Works the same forwarding way, for the provideSessionManager accessor.
   */
  private static class ProvideSessionManagerProvider implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    ProvideSessionManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }
}
