/*
 * Wires the app core's object graph. initialize creates one provider per dependency, in dependency
 * order, and each accessor method asks the matching provider for its object. Most providers are
 * wrapped in DoubleCheck, so an object is built on its first get() and that same instance is
 * returned afterwards to every consumer. Four OkHttp clients are assembled from a common client
 * builder plus different interceptor sets. The Retrofit services built on those clients feed the
 * login, profile, session, analytics and other providers. Instances come only from Builder, which
 * requires the app core and network modules.
 */
package com.talvabex.appcore.di;

import android.app.Application;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.managers.ConsentManager;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.AccountsProvider;
import com.talvabex.appcore.providers.ActivationServiceProvider;
import com.talvabex.appcore.providers.ConsentProvider;
import com.talvabex.appcore.providers.ConsentProvider_Factory;
import com.talvabex.appcore.providers.FinesProvider;
import com.talvabex.appcore.providers.FirebasePushProvider;
import com.talvabex.appcore.providers.FirebaseStorageProvider;
import com.talvabex.appcore.providers.FsPayMigrationProvider;
import com.talvabex.appcore.providers.FsPayProvider;
import com.talvabex.appcore.providers.LoginProvider;
import com.talvabex.appcore.providers.LogoutProvider;
import com.talvabex.appcore.providers.PoiProvider;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.providers.ServerInfoProvider;
import com.talvabex.appcore.providers.TransactionServiceProvider;
import com.talvabex.appcore.providers.VoucherProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.storage.AnalyticsStore;
import com.talvabex.appcore.storage.AppPreferences;
import com.talvabex.appcore.storage.FenceStore;
import com.talvabex.appcore.storage.OnboardingStore;
import com.talvabex.appcore.storage.SettingsPreferences;
import com.talvabex.appcore.storage.UserIdStore;
import com.talvabex.appcore.storage.UserPreferences;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.managers.SimCardManager;
import com.talvabex.core.providers.GarageServiceProvider;
import com.talvabex.core.providers.ParkingServiceProvider;
import com.talvabex.core.services.PredictiveParkingService;
import com.talvabex.core.services.PublicBasicService;
import com.talvabex.core.services.PublicService;
import com.talvabex.core.services.UserService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppCoreComponent. Other components, such as DaggerAuthenticationErrorComponent, read
 * dependencies through these accessor methods rather than through the fields.
 */
public final class DaggerAppCoreComponent implements AppCoreComponent {
  private Provider<Application> applicationProvider;

  private Provider<Gson> gsonProvider;

  private Provider<UserIdStore> userIdStoreProvider;

  /**
   * One TokenManager instance is passed to the login provider, the authorized interceptor, the
   * session manager, AdjustParamsCache, analytics, the activation provider and the push provider,
   * so all of them share it.
   */
  private Provider<TokenManager> provideTokenManagerProvider;

  private Provider<SettingsPreferences> settingsPreferencesProvider;

  private Provider<CurrentLocationProvider> currentLocationProvider;

  private Provider<SessionCacheManager> provideSessionCacheManagerProvider;

  private Provider<Retrofit.Builder> baseRetrofitBuilderProvider;

  /**
   * Unlike its neighbours, this provider is not wrapped in DoubleCheck, so each get() runs the
   * module method again instead of returning one cached builder.
   */
  private Provider<okhttp3.OkHttpClient.Builder> okHttpClientBuilderProvider;

  private Provider<Interceptor> publicInterceptorProvider;

  private Provider<Interceptor> dynamicHostInterceptorProvider;

  /**
   * Public client: the common builder plus the public and dynamic-host interceptors. It backs
   * PublicService, which the login, profile, consent, activation and POI providers use.
   */
  private Provider<OkHttpClient> publicTenantOkHttpClientProvider;

  private Provider<PublicService> publicServiceProvider;

  private Provider<LoginProvider> loginProvider;

  private Provider<Interceptor> authorizedInterceptorProvider;

  /**
   * Authorized client: the same builder and dynamic-host interceptor as the public client, but
   * with the authorized interceptor (built from TokenManager and LoginProvider) in place of the
   * public one. It backs UserService.
   */
  private Provider<OkHttpClient> authorizedOkHttpClientProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<ProfileProvider> profileProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private Provider<LpnManager> lpnManagerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AppPreferences> appPreferenceProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Basic client: the public interceptor only, without the dynamic-host interceptor. It backs
   * PublicBasicService, which within this graph only ServerInfoProvider consumes.
   */
  private Provider<OkHttpClient> publicBasicOkHttpClientProvider;

  private Provider<PublicBasicService> publicBasicServiceProvider;

  private Provider<Interceptor> predictiveParkingInterceptorProvider;

  /**
   * Predictive-parking client: the common builder plus its own interceptor, with neither the
   * public nor the dynamic-host interceptor.
   */
  private Provider<OkHttpClient> predictiveParkingOkHttpClientProvider;

  private Provider<PredictiveParkingService> predictiveParkingServiceProvider;

  /**
   * Not wrapped in DoubleCheck and not returned by any accessor. Its only consumer here is the
   * consent manager factory.
   */
  private Provider<ConsentProvider> consentProvider;

  private Provider<OnboardingStore> onboardingStoreProvider;

  private Provider<ConsentCacheManager> consentCacheManagerProvider;

  private Provider<ConsentManager> consentManagerProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<MyNotificationManagerProxy> parkNotificationManagerProvider;

  private Provider<SimCardManager> provideSimCardManagerProvider;

  private Provider<AccountsProvider> accountsProvider;

  private Provider<ActivationServiceProvider> activationServiceProvider;

  private Provider<FinesProvider> finesProvider;

  private Provider<FirebasePushProvider> firebasePushProvider;

  private Provider<FsPayProvider> provideFsPayProvider;

  private Provider<FsPayMigrationProvider> provideFsPayMigrationProvider;

  private Provider<GarageServiceProvider> garageServiceProvider;

  private Provider<LogoutProvider> logoutProvider;

  private Provider<ParkingServiceProvider> parkingServiceProvider;

  private Provider<PoiProvider> poiProvider;

  private Provider<ServerInfoProvider> serverInfoProvider;

  private Provider<TransactionServiceProvider> transactionServiceProvider;

  private Provider<AnalyticsStore> analyticsStoreProvider;

  private Provider<FenceStore> fenceStoreProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<VoucherProvider> voucherProvider;

  /**
   * Kept for okHttpClientBuilder(), which calls the module method directly on each call rather
   * than through a stored provider.
   */
  private final NetworkModule networkModule;

  /**
   * Kept for firebaseStorageProvider(), which calls the module method directly on each call. The
   * proxy module, by contrast, is needed only during initialize and is not stored.
   */
  private final AppCoreModule appCoreModule;

  private DaggerAppCoreComponent(AppCoreModule appCoreModuleParam,
      NetworkModule networkModuleParam, ProxyModule proxyModuleParam) {
    this.networkModule = networkModuleParam;
    this.appCoreModule = appCoreModuleParam;
    // Runs after both module fields are set. Creating the factories there does not yet call the
    // modules; objects are built only on a first get().
    initialize(appCoreModuleParam, networkModuleParam, proxyModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory captures the provider fields passed to it when it is
   * created, so a field must be assigned before any line that passes it on, or the factory would
   * hold null. For example, gsonProvider is set before the Retrofit builder factory that takes it,
   * and applicationProvider is set before the client builder factory.
   */
  private void initialize(final AppCoreModule appCoreModuleParam,
      final NetworkModule networkModuleParam, final ProxyModule proxyModuleParam) {
    this.userIdStoreProvider = DoubleCheck.provider(AppCoreModule_UserIdStoreFactory.create(appCoreModuleParam));
    this.provideTokenManagerProvider = DoubleCheck.provider(AppCoreModule_ProvideTokenManagerFactory.create(appCoreModuleParam, userIdStoreProvider));
    this.settingsPreferencesProvider = DoubleCheck.provider(AppCoreModule_SettingsPreferencesFactory.create(appCoreModuleParam));
    this.currentLocationProvider = DoubleCheck.provider(AppCoreModule_CurrentLocationProviderFactory.create(appCoreModuleParam));
    this.provideSessionCacheManagerProvider = DoubleCheck.provider(AppCoreModule_ProvideSessionCacheManagerFactory.create(appCoreModuleParam));
    this.gsonProvider = DoubleCheck.provider(NetworkModule_GsonFactory.create(networkModuleParam));
    this.baseRetrofitBuilderProvider = DoubleCheck.provider(NetworkModule_BaseRetrofitBuilderFactory.create(networkModuleParam, gsonProvider));
    this.applicationProvider = DoubleCheck.provider(AppCoreModule_ApplicationFactory.create(appCoreModuleParam));
    // Passed to four client factories, each of them cached. Because this provider is uncached, the
    // module method runs separately for each client factory, and again for every
    // okHttpClientBuilder() call.
    this.okHttpClientBuilderProvider = NetworkModule_OkHttpClientBuilderFactory.create(networkModuleParam, applicationProvider);
    this.publicInterceptorProvider = DoubleCheck.provider(NetworkModule_PublicInterceptorFactory.create(networkModuleParam));
    this.dynamicHostInterceptorProvider = DoubleCheck.provider(NetworkModule_DynamicHostInterceptorFactory.create(networkModuleParam));
    this.publicTenantOkHttpClientProvider = DoubleCheck.provider(NetworkModule_PublicTenantOkHttpClientFactory.create(networkModuleParam, okHttpClientBuilderProvider, publicInterceptorProvider, dynamicHostInterceptorProvider));
    this.publicServiceProvider = DoubleCheck.provider(NetworkModule_PublicServiceFactory.create(networkModuleParam, baseRetrofitBuilderProvider, publicTenantOkHttpClientProvider));
    this.loginProvider = DoubleCheck.provider(AppCoreModule_LoginProviderFactory.create(appCoreModuleParam, publicServiceProvider, provideTokenManagerProvider));
    // LoginProvider is built on the public service rather than the user service, so the authorized
    // client does not depend on itself and the graph has no cycle through it.
    this.authorizedInterceptorProvider = DoubleCheck.provider(NetworkModule_AuthorizedInterceptorFactory.create(networkModuleParam, provideTokenManagerProvider, loginProvider));
    this.authorizedOkHttpClientProvider = DoubleCheck.provider(NetworkModule_AuthorizedOkHttpClientFactory.create(networkModuleParam, okHttpClientBuilderProvider, authorizedInterceptorProvider, dynamicHostInterceptorProvider));
    this.userServiceProvider = DoubleCheck.provider(NetworkModule_UserServiceFactory.create(networkModuleParam, baseRetrofitBuilderProvider, authorizedOkHttpClientProvider));
    this.profileProvider = DoubleCheck.provider(AppCoreModule_ProfileProviderFactory.create(appCoreModuleParam, publicServiceProvider, userServiceProvider, provideSessionCacheManagerProvider));
    // SessionManager sits at the end of the chain UserIdStore, TokenManager, LoginProvider,
    // authorized interceptor, authorized client, UserService, ProfileProvider. Its first get()
    // builds every link in that chain that is not yet cached.
    this.provideSessionManagerProvider = DoubleCheck.provider(AppCoreModule_ProvideSessionManagerFactory.create(appCoreModuleParam, provideSessionCacheManagerProvider, profileProvider, provideTokenManagerProvider));
    this.adjustParamsCacheProvider = DoubleCheck.provider(AppCoreModule_AdjustParamsCacheFactory.create(appCoreModuleParam, settingsPreferencesProvider, currentLocationProvider, provideSessionManagerProvider, provideTokenManagerProvider));
    this.lpnManagerProvider = DoubleCheck.provider(AppCoreModule_LpnManagerFactory.create(appCoreModuleParam, userServiceProvider));
    // Analytics pulls in AdjustParamsCache, and through it SessionManager, so the first
    // analytics() call can build most of the network stack. For example, a later tokenManager()
    // call then returns the same TokenManager that analytics received.
    this.analyticsProvider = DoubleCheck.provider(AppCoreModule_AnalyticsFactory.create(appCoreModuleParam, provideTokenManagerProvider, settingsPreferencesProvider, adjustParamsCacheProvider, lpnManagerProvider));
    this.appPreferenceProvider = DoubleCheck.provider(AppCoreModule_AppPreferenceFactory.create(appCoreModuleParam));
    this.remoteConfigManagerProvider = DoubleCheck.provider(AppCoreModule_RemoteConfigManagerFactory.create(appCoreModuleParam, appPreferenceProvider, gsonProvider));
    this.publicBasicOkHttpClientProvider = DoubleCheck.provider(NetworkModule_PublicBasicOkHttpClientFactory.create(networkModuleParam, okHttpClientBuilderProvider, publicInterceptorProvider));
    this.publicBasicServiceProvider = DoubleCheck.provider(NetworkModule_PublicBasicServiceFactory.create(networkModuleParam, baseRetrofitBuilderProvider, publicBasicOkHttpClientProvider));
    this.predictiveParkingInterceptorProvider = DoubleCheck.provider(NetworkModule_PredictiveParkingInterceptorFactory.create(networkModuleParam));
    this.predictiveParkingOkHttpClientProvider = DoubleCheck.provider(NetworkModule_PredictiveParkingOkHttpClientFactory.create(networkModuleParam, okHttpClientBuilderProvider, predictiveParkingInterceptorProvider));
    this.predictiveParkingServiceProvider = DoubleCheck.provider(NetworkModule_PredictiveParkingServiceFactory.create(networkModuleParam, baseRetrofitBuilderProvider, predictiveParkingOkHttpClientProvider));
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    this.onboardingStoreProvider = DoubleCheck.provider(AppCoreModule_OnboardingStoreFactory.create(appCoreModuleParam));
    this.consentCacheManagerProvider = DoubleCheck.provider(AppCoreModule_ConsentCacheManagerFactory.create(appCoreModuleParam, onboardingStoreProvider));
    // ConsentManager takes five providers, among them SessionManager, RemoteConfigManager and
    // Analytics, so its first get() also builds those chains if they are not yet cached.
    this.consentManagerProvider = DoubleCheck.provider(AppCoreModule_ConsentManagerFactory.create(appCoreModuleParam, consentProvider, consentCacheManagerProvider, provideSessionManagerProvider, remoteConfigManagerProvider, analyticsProvider));
    this.locationManagerProvider = DoubleCheck.provider(AppCoreModule_LocationManagerFactory.create(appCoreModuleParam));
    // The only use of the proxy module. It receives the same cached Application as the other
    // factories.
    this.parkNotificationManagerProvider = DoubleCheck.provider(ProxyModule_ParkNotificationManagerFactory.create(proxyModuleParam, applicationProvider));
    this.provideSimCardManagerProvider = DoubleCheck.provider(AppCoreModule_ProvideSimCardManagerFactory.create(appCoreModuleParam));
    this.accountsProvider = DoubleCheck.provider(AppCoreModule_AccountsProviderFactory.create(appCoreModuleParam, provideSessionCacheManagerProvider));
    this.activationServiceProvider = DoubleCheck.provider(AppCoreModule_ActivationServiceProviderFactory.create(appCoreModuleParam, applicationProvider, publicServiceProvider, userServiceProvider, provideTokenManagerProvider, loginProvider));
    this.finesProvider = DoubleCheck.provider(AppCoreModule_FinesProviderFactory.create(appCoreModuleParam, userServiceProvider, remoteConfigManagerProvider, lpnManagerProvider));
    this.firebasePushProvider = DoubleCheck.provider(AppCoreModule_FirebasePushProviderFactory.create(appCoreModuleParam, userServiceProvider, provideTokenManagerProvider, analyticsProvider));
    this.provideFsPayProvider = DoubleCheck.provider(AppCoreModule_ProvideFsPayProviderFactory.create(appCoreModuleParam, userServiceProvider, provideSessionCacheManagerProvider, remoteConfigManagerProvider));
    this.provideFsPayMigrationProvider = DoubleCheck.provider(AppCoreModule_ProvideFsPayMigrationProviderFactory.create(appCoreModuleParam, userServiceProvider));
    this.garageServiceProvider = DoubleCheck.provider(AppCoreModule_GarageServiceProviderFactory.create(appCoreModuleParam, userServiceProvider));
    this.logoutProvider = DoubleCheck.provider(AppCoreModule_LogoutProviderFactory.create(appCoreModuleParam, lpnManagerProvider));
    this.parkingServiceProvider = DoubleCheck.provider(AppCoreModule_ParkingServiceProviderFactory.create(appCoreModuleParam, userServiceProvider));
    this.poiProvider = DoubleCheck.provider(AppCoreModule_PoiProviderFactory.create(appCoreModuleParam, applicationProvider, publicServiceProvider, provideSessionManagerProvider));
    this.serverInfoProvider = DoubleCheck.provider(AppCoreModule_ServerInfoProviderFactory.create(appCoreModuleParam, publicBasicServiceProvider));
    this.transactionServiceProvider = DoubleCheck.provider(AppCoreModule_TransactionServiceProviderFactory.create(appCoreModuleParam, userServiceProvider));
    this.analyticsStoreProvider = DoubleCheck.provider(AppCoreModule_AnalyticsStoreFactory.create(appCoreModuleParam));
    this.fenceStoreProvider = DoubleCheck.provider(AppCoreModule_FenceStoreFactory.create(appCoreModuleParam));
    this.userPreferencesProvider = DoubleCheck.provider(AppCoreModule_UserPreferencesFactory.create(appCoreModuleParam));
    this.voucherProvider = DoubleCheck.provider(AppCoreModule_VoucherProviderFactory.create(appCoreModuleParam, userServiceProvider));
  }

  @Override
  public Analytics analytics() {
    // The first call may build a large part of the graph, as traced at the Analytics factory in
    // initialize. Later calls return the cached instance.
    return analyticsProvider.get();
  }

  @Override
  public AdjustParamsCache adjustParamsCache() {
    return adjustParamsCacheProvider.get();
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public okhttp3.OkHttpClient.Builder okHttpClientBuilder() {
    // Calls the module method directly with the cached Application, so each call gets whatever the
    // module returns on that call, never a cached builder.
    return NetworkModule_OkHttpClientBuilderFactory.okHttpClientBuilder(networkModule, applicationProvider.get());
  }

  @Override
  public RemoteConfigManager remoteConfigManager() {
    return remoteConfigManagerProvider.get();
  }

  @Override
  public PublicBasicService publicBasicService() {
    return publicBasicServiceProvider.get();
  }

  @Override
  public PublicService publicService() {
    return publicServiceProvider.get();
  }

  @Override
  public UserService userService() {
    return userServiceProvider.get();
  }

  @Override
  public PredictiveParkingService predictiveParkingService() {
    return predictiveParkingServiceProvider.get();
  }

  @Override
  public OkHttpClient publicBasicClient() {
    return publicBasicOkHttpClientProvider.get();
  }

  @Override
  public OkHttpClient publicClient() {
    // Returns the tenant client, which has the dynamic-host interceptor, not the basic client.
    return publicTenantOkHttpClientProvider.get();
  }

  @Override
  public OkHttpClient predictiveParkingClient() {
    return predictiveParkingOkHttpClientProvider.get();
  }

  @Override
  public OkHttpClient userClient() {
    // Returns the authorized client. It is the same instance UserService was built on, because
    // that factory received this cached provider.
    return authorizedOkHttpClientProvider.get();
  }

  @Override
  public ConsentManager consentManager() {
    return consentManagerProvider.get();
  }

  @Override
  public ConsentCacheManager consentCachemanager() {
    return consentCacheManagerProvider.get();
  }

  @Override
  public CurrentLocationProvider currentLocationManager() {
    return currentLocationProvider.get();
  }

  @Override
  public LocationManager locationManager() {
    return locationManagerProvider.get();
  }

  @Override
  public MyNotificationManagerProxy myNotificationManagerProxy() {
    // Backed by parkNotificationManagerProvider, which is cached, so every caller shares one
    // proxy.
    return parkNotificationManagerProvider.get();
  }

  @Override
  public LpnManager lpnManager() {
    return lpnManagerProvider.get();
  }

  @Override
  public SessionManager provideSessionManager() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public SessionCacheManager sessionCacheManager() {
    return provideSessionCacheManagerProvider.get();
  }

  @Override
  public TokenManager tokenManager() {
    return provideTokenManagerProvider.get();
  }

  @Override
  public SimCardManager simCardManager() {
    return provideSimCardManagerProvider.get();
  }

  @Override
  public AccountsProvider accountsProvider() {
    return accountsProvider.get();
  }

  @Override
  public ActivationServiceProvider activationServiceProvider() {
    return activationServiceProvider.get();
  }

  @Override
  public FinesProvider finesProvider() {
    return finesProvider.get();
  }

  @Override
  public FirebasePushProvider firebasePushProvider() {
    return firebasePushProvider.get();
  }

  @Override
  public FirebaseStorageProvider firebaseStorageProvider() {
    // Not cached: each call runs the module method again with the shared AppPreferences and Gson,
    // so two calls may yield two distinct FirebaseStorageProvider objects.
    return AppCoreModule_FirebaseStorageProviderFactory.firebaseStorageProvider(appCoreModule, appPreferenceProvider.get(), gsonProvider.get());
  }

  @Override
  public FsPayProvider fsPayProvider() {
    return provideFsPayProvider.get();
  }

  @Override
  public FsPayMigrationProvider fsPayMigrationProvider() {
    return provideFsPayMigrationProvider.get();
  }

  @Override
  public GarageServiceProvider garageServiceProvider() {
    return garageServiceProvider.get();
  }

  @Override
  public LogoutProvider logoutProvider() {
    return logoutProvider.get();
  }

  @Override
  public LoginProvider loginProvider() {
    return loginProvider.get();
  }

  @Override
  public ParkingServiceProvider parkingServiceProvider() {
    return parkingServiceProvider.get();
  }

  @Override
  public PoiProvider poiProvider() {
    return poiProvider.get();
  }

  @Override
  public ProfileProvider profileProvider() {
    return profileProvider.get();
  }

  @Override
  public ServerInfoProvider serverInfoProvider() {
    return serverInfoProvider.get();
  }

  @Override
  public TransactionServiceProvider provideTransactionServiceProvider() {
    return transactionServiceProvider.get();
  }

  @Override
  public AnalyticsStore analyticsStore() {
    return analyticsStoreProvider.get();
  }

  @Override
  public AppPreferences appPreference() {
    return appPreferenceProvider.get();
  }

  @Override
  public FenceStore fenceStore() {
    return fenceStoreProvider.get();
  }

  @Override
  public OnboardingStore onboardingStore() {
    return onboardingStoreProvider.get();
  }

  @Override
  public SettingsPreferences settingsPreferences() {
    return settingsPreferencesProvider.get();
  }

  @Override
  public UserIdStore userIdStore() {
    return userIdStoreProvider.get();
  }

  @Override
  public UserPreferences userPreferences() {
    return userPreferencesProvider.get();
  }

  @Override
  public VoucherProvider voucherProvider() {
    return voucherProvider.get();
  }

  /**
   * Collects the modules. Setters may be called in any order and more than once; the last value
   * passed wins.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private AppCoreModule appCoreModule;

    private ProxyModule proxyModule;

    private Builder() {
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Null is rejected with a NullPointerException, so a module cannot be cleared once it is
      // set.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder appCoreModule(AppCoreModule appCoreModule) {
      this.appCoreModule = Preconditions.checkNotNull(appCoreModule);
      return this;
    }

    public Builder proxyModule(ProxyModule proxyModule) {
      this.proxyModule = Preconditions.checkNotNull(proxyModule);
      return this;
    }

    /**
     * Example: builder().appCoreModule(a).networkModule(n).build() succeeds and uses a fresh
     * ProxyModule. Leaving out networkModule makes checkBuilderRequirement throw
     * IllegalStateException before any provider exists.
     */
    public AppCoreComponent build() {
      Preconditions.checkBuilderRequirement(appCoreModule, AppCoreModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // ProxyModule is optional while the other two are not, so a default instance is made here. A
      // module passed through proxyModule() is used as it is.
      if (proxyModule == null) {
        this.proxyModule = new ProxyModule();
      }
      return new DaggerAppCoreComponent(appCoreModule, networkModule, proxyModule);
    }
  }
}
