/*
 * Supplies most of the app's shared singletons to the Dagger graph. Each @Provides method receives
 * its dependencies as parameters and constructs one object, and the component keeps that object
 * for its lifetime because of @Singleton. The Application passed to the constructor is stored once
 * and handed to every object that needs a context, either directly through the field or through
 * the application() binding, which returns that same object. Dagger orders construction by these
 * parameters. For example, asking for ConsentManager builds TokenManager, SessionCacheManager,
 * ProfileProvider, SessionManager, AdjustParamsCache and Analytics before it. Parameter types not
 * created here, such as UserService, PublicService, Gson and ConsentProvider, come from the
 * component's other bindings.
 */
package com.talvabex.appcore.di;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.AnalyticsController;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.managers.ConsentManager;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.AccountsProvider;
import com.talvabex.appcore.providers.ActivationServiceProvider;
import com.talvabex.appcore.providers.ConsentProvider;
import com.talvabex.appcore.providers.FinesProvider;
import com.talvabex.appcore.providers.FirebasePushProvider;
import com.talvabex.appcore.providers.FirebaseStorageFacade;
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
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.storage.SettingsPreferences;
import com.talvabex.appcore.storage.UserIdStore;
import com.talvabex.appcore.storage.UserPreferences;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.managers.SimCardManager;
import com.talvabex.core.providers.GarageServiceProvider;
import com.talvabex.core.providers.ParkingServiceProvider;
import com.talvabex.core.services.PublicBasicService;
import com.talvabex.core.services.PublicService;
import com.talvabex.core.services.UserService;

import dagger.Provides;

import javax.inject.Provider;
import javax.inject.Singleton;

@dagger.Module
public class AppCoreModule {
    /**
     * Read by every method that needs a context; protected, so subclasses of the module can reach
     * it too.
     */
    protected final Application application;

    public AppCoreModule(Application application) {
        this.application = application;
    }

    /**
     * Exposes the constructor's Application to the graph so other providers can declare it as a
     * parameter.
     */
    @Provides
    @Singleton
    public Application application() {
        return application;
    }

    /**
     * AdjustParamsCache depends on SessionManager and TokenManager, and Analytics below depends on
     * it, so it sits between the session layer and analytics in construction order.
     */
    @Provides
    @Singleton
    public AdjustParamsCache adjustParamsCache(SettingsPreferences settingsPrefs, CurrentLocationProvider currentLocationProvider, SessionManager sessionManager, TokenManager tokenManager) {
        return new AdjustParamsCache(application, settingsPrefs, currentLocationProvider, sessionManager, tokenManager);
    }

    /**
     * Binds the Analytics interface to the AnalyticsController implementation; every consumer of
     * Analytics here, such as ConsentManager and FirebasePushProvider, gets this one controller.
     */
    @Provides
    @Singleton
    public Analytics analytics(
            TokenManager tokenManager,
            SettingsPreferences settingsPrefs,
            AdjustParamsCache adjustParamsCache,
            LpnManager lpnManager
    ) {
        return new AnalyticsController(application, tokenManager, settingsPrefs, adjustParamsCache, lpnManager);
    }

    @Provides
    @Singleton
    public RemoteConfigManager remoteConfigManager(AppPreferences prefs, Gson gson) {
        return new RemoteConfigManager(prefs, gson);
    }

    @Provides
    @Singleton
    public CurrentLocationProvider currentLocationProvider() {
        return new CurrentLocationProvider();
    }

    @Provides
    @Singleton
    public GarageServiceProvider garageServiceProvider(UserService userService) {
        return new GarageServiceProvider(application, userService);
    }

    @Provides
    @Singleton
    public ParkingServiceProvider parkingServiceProvider(UserService userService) {
        return new ParkingServiceProvider(application, userService);
    }

    /**
     * Looked up from the platform by the LOCATION_SERVICE name and cast to its concrete type; the
     * singleton keeps that one system object for the component's life.
     */
    @Provides
    @Singleton
    public LocationManager locationManager() {
        return (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Built from singletons, so SessionManager shares the same SessionCacheManager instance that
     * ProfileProvider, FsPayProvider and AccountsProvider receive.
     */
    @Provides
    @Singleton
    public SessionManager provideSessionManager(
            SessionCacheManager sessionCacheManager,
            ProfileProvider profileProvider,
            TokenManager tokenManager
    ) {
        return new SessionManager(application, sessionCacheManager, profileProvider, tokenManager);
    }

    /**
     * SessionCacheManager needs nothing, so it can be created first; it is the shared cache read
     * by sessions, profiles, accounts and FsPay.
     */
    @Provides
    @Singleton
    public SessionCacheManager provideSessionCacheManager() {
        return new SessionCacheManager();
    }

    @Provides
    @Singleton
    public TransactionServiceProvider transactionServiceProvider(UserService authorizedService) {
        return new TransactionServiceProvider(authorizedService);
    }

    @Provides
    @Singleton
    public ProfileProvider profileProvider(PublicService publicService, UserService tenantService, SessionCacheManager manager) {
        return new ProfileProvider(publicService, tenantService, manager);
    }

    @Provides
    @Singleton
    public LogoutProvider logoutProvider(LpnManager lpnManager) {
        return new LogoutProvider(application, lpnManager);
    }

    @Provides
    @Singleton
    public LoginProvider loginProvider(PublicService publicService, TokenManager tokenManager) {
        return new LoginProvider(publicService, tokenManager);
    }

    /**
     * Unlike most methods here, this one takes Application as a parameter, which resolves through
     * application() above to the same object the field holds. LoginProvider arrives as a finished
     * singleton, so activation and login share one TokenManager.
     */
    @Provides
    @Singleton
    public ActivationServiceProvider activationServiceProvider(
            Application application,
            PublicService publicService,
            UserService userService,
            TokenManager tokenManager,
            LoginProvider loginProvider
    ) {
        return new ActivationServiceProvider(application, publicService, userService, tokenManager, loginProvider);
    }

    /**
     * TokenManager feeds the login, activation, session, analytics and push providers; building it
     * needs only UserIdStore, which comes from the static PreferenceProvider.
     */
    @Provides
    @Singleton
    public TokenManager provideTokenManager(UserIdStore userIdStore) {
        return new TokenManager(userIdStore);
    }

    @Provides
    @Singleton
    public FsPayProvider provideFsPayProvider(UserService userService, SessionCacheManager sessionCacheManager, RemoteConfigManager remoteConfigManager) {
        return new FsPayProvider(userService, sessionCacheManager, remoteConfigManager);
    }

    @Provides
    @Singleton
    public FsPayMigrationProvider provideFsPayMigrationProvider(UserService userService) {
        return new FsPayMigrationProvider(userService);
    }

    @Provides
    @Singleton
    public LpnManager lpnManager(UserService userService) {
        return new LpnManager(userService);
    }

    /**
     * Takes a Provider rather than the service itself, so PublicBasicService is not resolved when
     * ServerInfoProvider is built, only when get() is called on that Provider.
     */
    @Provides
    @Singleton
    public ServerInfoProvider serverInfoProvider(Provider<PublicBasicService> publicBasicServiceProvider) {
        return new ServerInfoProvider(application, publicBasicServiceProvider);
    }

    @Provides
    @Singleton
    public VoucherProvider voucherProvider(UserService userService) {
        return new VoucherProvider(this.application, userService);
    }

    /**
     * Passes getApplicationContext() of the injected Application rather than the Application
     * itself.
     */
    @Provides
    @Singleton
    public PoiProvider poiProvider(Application application, PublicService publicService, SessionManager sessionManager) {
        return new PoiProvider(application.getApplicationContext(), publicService, sessionManager);
    }

    @Provides
    @Singleton
    public SimCardManager provideSimCardManager() {
        return new SimCardManager(application);
    }

    @Provides
    @Singleton
    public ConsentCacheManager consentCacheManager(OnboardingStore onboardingStore) {
        return new ConsentCacheManager(onboardingStore);
    }

    /**
     * ConsentProvider is not created in this module; Dagger resolves it from the component's other
     * bindings. ConsentManager sits at the end of a long chain, pulling in SessionManager,
     * RemoteConfigManager and the Analytics controller, so requesting it builds all of those
     * first.
     */
    @Provides
    @Singleton
    public ConsentManager consentManager(
            ConsentProvider consentProvider,
            ConsentCacheManager consentCacheManager,
            SessionManager sessionManager,
            RemoteConfigManager remoteConfigManager,
            Analytics analytics
    ) {
        return new ConsentManager(
                application,
                consentProvider,
                consentCacheManager,
                sessionManager,
                remoteConfigManager,
                analytics
        );
    }

    @Provides
    @Singleton
    public AnalyticsStore analyticsStore() {
        return PreferenceProvider.getAnalyticsStore();
    }

    @Provides
    @Singleton
    public AppPreferences appPreference() {
        return PreferenceProvider.getAppPrefs();
    }

    @Provides
    @Singleton
    public FenceStore fenceStore() {
        return PreferenceProvider.getFenceStore();
    }

    @Provides
    @Singleton
    public OnboardingStore onboardingStore() {
        return PreferenceProvider.getOnboardingStore();
    }

    @Provides
    @Singleton
    public SettingsPreferences settingsPreferences() {
        return PreferenceProvider.getSettingsPrefs();
    }

    @Provides
    @Singleton
    public UserIdStore userIdStore() {
        return PreferenceProvider.getUserIdStore();
    }

    @Provides
    @Singleton
    public UserPreferences userPreferences() {
        return PreferenceProvider.getUserPrefs();
    }

    @Provides
    @Singleton
    public AccountsProvider accountsProvider(SessionCacheManager sessionCacheManager) {
        return new AccountsProvider(sessionCacheManager);
    }

    @Provides
    @Singleton
    public FirebasePushProvider firebasePushProvider(UserService userService, TokenManager tokenManager, Analytics analytics) {
        return new FirebasePushProvider(application, userService, tokenManager, analytics);
    }

    /**
     * The constructor takes its arguments in the order lpnManager, remoteConfigManager,
     * userService, the reverse of this method's parameters; keep that order when editing either
     * side.
     */
    @Provides
    @Singleton
    public FinesProvider finesProvider(UserService userService, RemoteConfigManager remoteConfigManager, LpnManager lpnManager) {
        return new FinesProvider(lpnManager, remoteConfigManager, userService);
    }

    @Provides
    public FirebaseStorageProvider firebaseStorageProvider(AppPreferences prefs, Gson gson) {
        return new FirebaseStorageFacade(prefs, gson);
    }

}
