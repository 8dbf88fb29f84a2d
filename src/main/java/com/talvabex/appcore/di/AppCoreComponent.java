/*
 * Declares the singleton Dagger component that assembles AppCoreModule, NetworkModule and
 * ProxyModule and exposes the shared app-wide objects through argument-free provision methods.
 * Dagger implements the interface. Each method returns the binding for its return type, plus its
 * qualifier where one is given, and for @Singleton bindings every call on one component instance
 * returns the same object. Code that holds the component, including components that depend on it,
 * can reach only the types listed here. A binding added to a module therefore also needs a method
 * here to be visible outside.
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

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(modules = {AppCoreModule.class, NetworkModule.class, ProxyModule.class})
public interface AppCoreComponent {
    Application application();

    AppPreferences appPreference();

    SettingsPreferences settingsPreferences();

    UserPreferences userPreferences();

    AnalyticsStore analyticsStore();

    FenceStore fenceStore();

    OnboardingStore onboardingStore();

    UserIdStore userIdStore();

    // Analytics
    Analytics analytics();

    AdjustParamsCache adjustParamsCache();

    // Managers
    LpnManager lpnManager();

    // Method names are free; Dagger matches by return type, so this resolves the same
    // SessionManager binding whatever the method is called.
    SessionManager provideSessionManager();

    SessionCacheManager sessionCacheManager();

    ConsentCacheManager consentCachemanager();

    RemoteConfigManager remoteConfigManager();

    ConsentManager consentManager();

    TokenManager tokenManager();

    SimCardManager simCardManager();

    MyNotificationManagerProxy myNotificationManagerProxy();

    LocationManager locationManager();

    // Named currentLocationManager but returns the CurrentLocationProvider singleton, not the
    // platform LocationManager above.
    CurrentLocationProvider currentLocationManager();

    // Services
    AccountsProvider accountsProvider();

    Gson gson();

    ProfileProvider profileProvider();

    PoiProvider poiProvider();

    LoginProvider loginProvider();

    LogoutProvider logoutProvider();

    ActivationServiceProvider activationServiceProvider();

    FsPayProvider fsPayProvider();

    FsPayMigrationProvider fsPayMigrationProvider();

    ServerInfoProvider serverInfoProvider();

    GarageServiceProvider garageServiceProvider();

    ParkingServiceProvider parkingServiceProvider();

    FirebasePushProvider firebasePushProvider();

    FinesProvider finesProvider();

    TransactionServiceProvider provideTransactionServiceProvider();

    VoucherProvider voucherProvider();

    UserService userService();

    // Several OkHttpClient bindings exist, so each accessor carries the @Named qualifier that
    // selects its client; the string must match the one on the providing method exactly, or Dagger
    // finds no binding.
    @Named("client_authorized_tenant")
    OkHttpClient userClient();

    PublicBasicService publicBasicService();

    @Named("client_public_basic")
    OkHttpClient publicBasicClient();

    PublicService publicService();

    @Named("client_public_tenant")
    OkHttpClient publicClient();

    @Named("client_predictive_parking")
    OkHttpClient predictiveParkingClient();

    PredictiveParkingService predictiveParkingService();

    // In AppCoreModule this binding is unscoped, so each call builds a new FirebaseStorageFacade
    // rather than returning a shared one.
    FirebaseStorageProvider firebaseStorageProvider();

    // Unqualified builder binding, distinct from the named clients above.
    okhttp3.OkHttpClient.Builder okHttpClientBuilder();
}
