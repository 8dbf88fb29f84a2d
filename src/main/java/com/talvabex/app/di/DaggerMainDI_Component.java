/*
 * Builds the activity-level Dagger component that fills fields of MainActivity and
 * ServerInfoProgressDialog. The Builder collects a MainDI.Module and an AppComponent. The
 * constructor stores the AppComponent and runs initialize, which wires provider objects once per
 * component. App-wide objects are fetched from the AppComponent through small adapter providers.
 * Deeplink handlers and the DeeplinkHandlerClient come from the module's factories wrapped in
 * DoubleCheck, so each is built at most once per component instance and then shared by every later
 * injection.
 */
package com.talvabex.app.di;

import com.talvabex.app.MainActivity;
import com.talvabex.app.MainActivity_MembersInjector;
import com.talvabex.app.deeplink.ActivationDeeplinkHandler;
import com.talvabex.app.deeplink.DeeplinkHandlerClient;
import com.talvabex.app.deeplink.EmailDeeplinkHandler;
import com.talvabex.app.deeplink.ProfileDeeplinkHandler;
import com.talvabex.app.deeplink.SubscriptionFreeLinkHandler;
import com.talvabex.app.deeplink.SubscriptionPremiumLinkHandler;
import com.talvabex.app.deeplink.SubscriptionPremiumPlusLinkHandler;
import com.talvabex.app.deeplink.VoucherHistoryDeeplinkHandler;
import com.talvabex.app.travipay.widgets.ServerInfoProgressDialog;
import com.talvabex.app.travipay.widgets.ServerInfoProgressDialog_MembersInjector;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.ServerInfoProvider;
import com.talvabex.appcore.session.BannerManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerMainDI_Component implements MainDI.Component {
  // Source of every app-wide dependency. Each fetch goes through
  // Preconditions.checkNotNullFromComponent, so a null return throws NullPointerException at the
  // point of use instead of being stored.
  private final AppComponent appComponent;

  // The adapter held here calls appComponent on each get() and caches nothing. MainActivity
  // receives it inside DoubleCheck.lazy, so the lookup waits until first use.
  private Provider<ServerInfoProvider> provideServerInfoProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private Provider<ConsentCacheManager> consentCacheManagerProvider;

  private Provider<TokenManager> tokenManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  // The handler providers below are DoubleCheck-wrapped in initialize. get() builds the handler on
  // the first call and returns that same object afterwards, for the life of this component.
  private Provider<EmailDeeplinkHandler> emailDeeplinkHandlerProvider;

  private Provider<ActivationDeeplinkHandler> activationDeeplinkHandlerProvider;

  private Provider<SubscriptionFreeLinkHandler> freeSubscriptionDeepLinkHandlerProvider;

  private Provider<SubscriptionPremiumLinkHandler> premiumSubscriptionDeepLinkHandlerProvider;

  private Provider<SubscriptionPremiumPlusLinkHandler> premiumPlusSubscriptionDeepLinkHandlerProvider;

  private Provider<ProfileDeeplinkHandler> profileDeeplinkHandlerProvider;

  private Provider<VoucherHistoryDeeplinkHandler> voucherHistoryDeeplinkHandlerProvider;

  // Cached like the handlers, so every MainActivity injected through one component receives the
  // same DeeplinkHandlerClient, built from the module's Activity.
  private Provider<DeeplinkHandlerClient> deeplinkHandlerExecutorProvider;

  // Private so instances come only from Builder.build, which has already rejected a missing module
  // or AppComponent.
  private DaggerMainDI_Component(MainDI.Module module, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(module, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Not scoped: every call builds a fresh BannerManager from the AppComponent's TokenManager and
  // SessionManager. Each MainActivity injection therefore gets its own BannerManager.
  private BannerManager bannerManager() {
    return new BannerManager(Preconditions.checkNotNullFromComponent(appComponent.tokenManager()),Preconditions.checkNotNullFromComponent(appComponent.provideSessionManager()));
  }

  // Order matters here. create() captures the current value of each provider field, so all seven
  // handler providers must be assigned before the DeeplinkHandlerExecutorFactory line; moving that
  // line up would pass nulls and fail on first get(). The three subscription handlers share
  // provideSessionManagerProvider, which asks the AppComponent afresh each time it is read, but
  // DoubleCheck means each handler reads it only once.
  @SuppressWarnings("unchecked")
  private void initialize(final MainDI.Module module, final AppComponent appComponentParam) {
    this.provideServerInfoProvider = new com_talvabex_app_di_AppComponent_provideServerInfoProvider(appComponentParam);
    this.remoteConfigManagerProvider = new com_talvabex_app_di_AppComponent_remoteConfigManager(appComponentParam);
    this.consentCacheManagerProvider = new com_talvabex_app_di_AppComponent_consentCacheManager(appComponentParam);
    this.tokenManagerProvider = new com_talvabex_app_di_AppComponent_tokenManager(appComponentParam);
    this.provideSessionManagerProvider = new com_talvabex_app_di_AppComponent_provideSessionManager(appComponentParam);
    this.emailDeeplinkHandlerProvider = DoubleCheck.provider(MainDI_Module_EmailDeeplinkHandlerFactory.create(module));
    this.activationDeeplinkHandlerProvider = DoubleCheck.provider(MainDI_Module_ActivationDeeplinkHandlerFactory.create(module));
    this.freeSubscriptionDeepLinkHandlerProvider = DoubleCheck.provider(MainDI_Module_FreeSubscriptionDeepLinkHandlerFactory.create(module, provideSessionManagerProvider));
    this.premiumSubscriptionDeepLinkHandlerProvider = DoubleCheck.provider(MainDI_Module_PremiumSubscriptionDeepLinkHandlerFactory.create(module, provideSessionManagerProvider));
    this.premiumPlusSubscriptionDeepLinkHandlerProvider = DoubleCheck.provider(MainDI_Module_PremiumPlusSubscriptionDeepLinkHandlerFactory.create(module, provideSessionManagerProvider));
    this.profileDeeplinkHandlerProvider = DoubleCheck.provider(MainDI_Module_ProfileDeeplinkHandlerFactory.create(module));
    this.voucherHistoryDeeplinkHandlerProvider = DoubleCheck.provider(MainDI_Module_VoucherHistoryDeeplinkHandlerFactory.create(module));
    this.deeplinkHandlerExecutorProvider = DoubleCheck.provider(MainDI_Module_DeeplinkHandlerExecutorFactory.create(module, emailDeeplinkHandlerProvider, activationDeeplinkHandlerProvider, freeSubscriptionDeepLinkHandlerProvider, premiumSubscriptionDeepLinkHandlerProvider, premiumPlusSubscriptionDeepLinkHandlerProvider, profileDeeplinkHandlerProvider, voucherHistoryDeeplinkHandlerProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(ServerInfoProgressDialog dialog) {
    injectServerInfoProgressDialog(dialog);
  }

  // The four *Delegate fields receive new DoubleCheck.lazy wrappers, so their AppComponent lookups
  // and null checks run on the first Lazy.get() and are then cached per wrapper. The remaining
  // fields are looked up immediately, so a null from the AppComponent fails here during inject.
  // remoteConfigManager is reached both ways: lazily for the delegate and eagerly for
  // injectRemoteConfig.
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectServerInfoProviderDelegate(instance, DoubleCheck.lazy(provideServerInfoProvider));
    MainActivity_MembersInjector.injectRemoteConfigManagerDelegate(instance, DoubleCheck.lazy(remoteConfigManagerProvider));
    MainActivity_MembersInjector.injectConsentManagerDelegate(instance, DoubleCheck.lazy(consentCacheManagerProvider));
    MainActivity_MembersInjector.injectTokenManagerDelegate(instance, DoubleCheck.lazy(tokenManagerProvider));
    MainActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.analytics()));
    // The first injection triggers construction of the DeeplinkHandlerClient and all seven
    // handlers. Later injections through this component reuse them.
    MainActivity_MembersInjector.injectDeeplinkHandlerClient(instance, deeplinkHandlerExecutorProvider.get());
    MainActivity_MembersInjector.injectBannerManager(instance, bannerManager());
    MainActivity_MembersInjector.injectAdjustParamsCache(instance, Preconditions.checkNotNullFromComponent(appComponent.adjustParamsCache()));
    MainActivity_MembersInjector.injectAnalyticsStore(instance, Preconditions.checkNotNullFromComponent(appComponent.analyticsStore()));
    MainActivity_MembersInjector.injectSettingsPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.settingsPreferences()));
    MainActivity_MembersInjector.injectRemoteConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.remoteConfigManager()));
    return instance;
  }

  // Reads the ServerInfoProvider directly from the AppComponent rather than through
  // provideServerInfoProvider. The dialog therefore gets an eager instance, and a null return
  // throws during inject.
  private ServerInfoProgressDialog injectServerInfoProgressDialog(
      ServerInfoProgressDialog instance) {
    ServerInfoProgressDialog_MembersInjector.injectServerInfoProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.provideServerInfoProvider()));
    return instance;
  }

  // Both setters reject null with NullPointerException immediately. build() throws
  // IllegalStateException naming the class if either was never set. Calling a setter twice keeps
  // the later value.
  public static final class Builder {
    private MainDI.Module module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(MainDI.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MainDI.Component build() {
      Preconditions.checkBuilderRequirement(module, MainDI.Module.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainDI_Component(module, appComponent);
    }
  }

  // Adapters like this one turn an AppComponent method into a Provider and hold no state besides
  // the component. Each get() calls the AppComponent again and returns whatever it gives, failing
  // with NullPointerException on null.
  private static class com_talvabex_app_di_AppComponent_provideServerInfoProvider implements Provider<ServerInfoProvider> {
    private final AppComponent appComponent;

    com_talvabex_app_di_AppComponent_provideServerInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServerInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideServerInfoProvider());
    }
  }

  private static class com_talvabex_app_di_AppComponent_remoteConfigManager implements Provider<RemoteConfigManager> {
    private final AppComponent appComponent;

    com_talvabex_app_di_AppComponent_remoteConfigManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.remoteConfigManager());
    }
  }

  private static class com_talvabex_app_di_AppComponent_consentCacheManager implements Provider<ConsentCacheManager> {
    private final AppComponent appComponent;

    com_talvabex_app_di_AppComponent_consentCacheManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConsentCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.consentCacheManager());
    }
  }

  private static class com_talvabex_app_di_AppComponent_tokenManager implements Provider<TokenManager> {
    private final AppComponent appComponent;

    com_talvabex_app_di_AppComponent_tokenManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TokenManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.tokenManager());
    }
  }

  private static class com_talvabex_app_di_AppComponent_provideSessionManager implements Provider<SessionManager> {
    private final AppComponent appComponent;

    com_talvabex_app_di_AppComponent_provideSessionManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideSessionManager());
    }
  }
}
