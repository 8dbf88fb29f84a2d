/*
 * Declares the Dagger component at the root of the app's object graph. It combines the bindings
 * exposed by AppCoreComponent with those built by AppModule. It members-injects a fixed set of
 * Android entry points, hands out two subcomponents, and exposes a long list of provision methods.
 * Other code obtains shared managers, providers, stores, HTTP clients and services through those
 * methods instead of constructing them itself. Because AppModule has no no-argument constructor,
 * whoever builds this component must supply an AppModule instance created with the Application.
 */
package com.talvabex.app.di;

import android.app.Application;
import android.location.LocationManager;

import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.activity.voucher.VoucherSubcomponent;
import com.talvabex.app.travipay.managers.BootCompletedReceiver;
import com.talvabex.app.travipay.managers.MyNotificationManager;
import com.talvabex.app.travipay.managers.ReminderBroadcastReceiver;
import com.talvabex.app.travipay.managers.ReminderManager;
import com.talvabex.app.travipay.providers.PredictiveParkingProvider;
import com.talvabex.app.travipay.providers.SupportFeedbackProvider;
import com.talvabex.app.travipay.providers.TravipayProvider;
import com.talvabex.app.travipay.push.PushMessagingService;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.AppScope;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.managers.ConsentManager;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.AccountsProvider;
import com.talvabex.appcore.providers.ActivationServiceProvider;
import com.talvabex.appcore.providers.FirebasePushProvider;
import com.talvabex.appcore.providers.FirebaseStorageProvider;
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
import com.talvabex.core.providers.GarageServiceProvider;
import com.talvabex.core.providers.ParkingServiceProvider;
import com.talvabex.core.services.PublicBasicService;
import com.talvabex.core.services.PublicService;

import dagger.Component;

import javax.inject.Named;

import okhttp3.OkHttpClient;

@AppScope
@Component(dependencies = AppCoreComponent.class, modules = {AppModule.class})
public interface AppComponent {

    // Members injection fills the @Inject fields of objects that this component does not
    // construct, such as the application, the broadcast receivers and the messaging service. Each
    // such class needs one overload here, or its fields stay null.
    void inject(final MyApplication application);
    void inject(final BootCompletedReceiver bootCompletedReceiver);
    void inject(final ReminderBroadcastReceiver reminderBroadcastReceiver);
    void inject(final PushMessagingService pushMessagingService);


    // Subcomponents see every binding of this component, including the @AppScope instances. The
    // builder form lets the caller set the voucher subcomponent's inputs before calling build().
    ViewModelsSubcomponent viewModelsSubcomponent();
    VoucherSubcomponent.Builder voucherSubcomponentBuilder();

    // Provision methods like this one give out objects to callers that cannot use constructor
    // injection, and to components that declare this one as a dependency. Removing one hides that
    // binding from those dependents.
    Application provideApplication();

    TravipayProvider provideTravipayProvider();
    ServerInfoProvider provideServerInfoProvider();
    SupportFeedbackProvider provideSupportFeedbackProvider();
    TransactionServiceProvider provideTransactionServiceProvider();
    PredictiveParkingProvider providePredictiveParkingProvider();

    ConsentManager consentManager();
    RemoteConfigManager remoteConfigManager();
    MyNotificationManager myNotificationManager();

    SessionManager provideSessionManager();
    SessionCacheManager provideSessionCacheManager();

    LpnManager lpnManager();
    LoginProvider loginProvider();
    LogoutProvider logoutProvider();
    ProfileProvider profileProvider();
    AccountsProvider accountsProvider();
    ReminderManager reminderManager();
    ActivationServiceProvider activationServiceProvider();

    FenceStore fenceStore();
    UserIdStore userIdStore();
    AppPreferences appPreference();
    UserPreferences userPreferences();
    AnalyticsStore analyticsStore();
    OnboardingStore onboardingStore();
    SettingsPreferences settingsPreferences();
    ParkingServiceProvider parkingServiceProvider();
    TokenManager tokenManager();
    LocationManager locationManager();
    GarageServiceProvider garageServiceProvider();
    VoucherProvider voucherProvider();
    PoiProvider poiProvider();
    MyNotificationManagerProxy myNotificationManagerProxy();
    FirebasePushProvider firebasePushProvider();
    FirebaseStorageProvider firebaseStorageProvider();

    CurrentLocationProvider currentLocationProvider();
    Analytics analytics();
    AdjustParamsCache adjustParamsCache();
    ConsentCacheManager consentCacheManager();

    // A qualifier is required because two OkHttpClient bindings exist. The name here must equal
    // the one on the binding being exposed, or Dagger cannot resolve it.
    @Named("client_public_tenant")
    OkHttpClient publicClient();
    @Named("client_public_basic")
    OkHttpClient publicBasicClient();
    PublicService publicService();
    PublicBasicService publicBasicService();
    
}
