/*
 * Implements AppComponent by building one Provider per binding and returning what those providers
 * supply. Every Provider field is wrapped in DoubleCheck, which creates the object on the first
 * get and returns that same instance afterwards. As a result, provision methods and member
 * injectors share one instance per component. The Builder requires a SharedAppModule and supplies
 * a default TravipayAppModule if none is given. The constructor then runs initialize, which wires
 * the providers in dependency order; nothing is built until something first calls get.
 */
package com.talvabex.travipay.di;

import android.app.Application;
import android.location.LocationManager;

import com.talvabex.shared.activation.ActivationServiceProvider;
import com.talvabex.shared.activation.ActivationSetup;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.di.AppSetup;
import com.talvabex.shared.di.SharedAppModule;
import com.talvabex.shared.di.SharedAppModule_ActivationModuleFactory;
import com.talvabex.shared.di.SharedAppModule_ActivationProviderFactory;
import com.talvabex.shared.di.SharedAppModule_ActivationSetupFactory;
import com.talvabex.shared.di.SharedAppModule_ApplicationFactory;
import com.talvabex.shared.di.SharedAppModule_GarageServiceFactory;
import com.talvabex.shared.di.SharedAppModule_ProfileServiceFactory;
import com.talvabex.shared.di.SharedAppModule_ProvideAppSetupFactory;
import com.talvabex.shared.di.SharedAppModule_ProvideSessionManagerFactory;
import com.talvabex.shared.di.SharedAppModule_ProvideSystemTimeFormatFactory;
import com.talvabex.shared.di.SharedAppModule_RetrofitFactory;
import com.talvabex.shared.di.SharedAppModule_TraviPayServiceFactory;
import com.talvabex.shared.di.SharedAppModule_TravipayOkHttpclientFactory;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.shared.widgets.AuthProblemDialog;
import com.talvabex.shared.widgets.AuthProblemDialog_MembersInjector;
import com.talvabex.shared.ws.ProfileService;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.garagepayment.GarageService;
import com.talvabex.travipay.managers.BootCompletedReceiver;
import com.talvabex.travipay.managers.BootCompletedReceiver_MembersInjector;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.managers.CurrentLocationProvider_Factory;
import com.talvabex.travipay.managers.ParkNotificationManager;
import com.talvabex.travipay.managers.ReminderBroadcastReceiver;
import com.talvabex.travipay.managers.ReminderBroadcastReceiver_MembersInjector;
import com.talvabex.travipay.managers.ReminderManager;
import com.talvabex.travipay.managers.ServerSettingsManager;
import com.talvabex.travipay.managers.ServerSettingsManager_Factory;
import com.talvabex.travipay.managers.ServerSettingsManager_MembersInjector;
import com.talvabex.travipay.providers.ProfileProvider;
import com.talvabex.travipay.providers.TravipayProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds only providers and member injectors; the objects themselves live inside the DoubleCheck
 * wrappers.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AppSetup> provideAppSetupProvider;

  /**
   * Member injectors fill the fields of objects created elsewhere, here an AuthProblemDialog,
   * instead of creating objects.
   */
  private MembersInjector<AuthProblemDialog> authProblemDialogMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<ActivationProvider> activationProvider;

  private Provider<OkHttpClient> travipayOkHttpclientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<TraviPayService> traviPayServiceProvider;

  private Provider<SystemTimeFormat> provideSystemTimeFormatProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<GarageService> garageServiceProvider;

  private Provider<ActivationServiceProvider> activationModuleProvider;

  private Provider<ActivationSetup> activationSetupProvider;

  /**
   * Used by serverSettingsManagerProvider to fill the fields of the ServerSettingsManager it
   * constructs.
   */
  private MembersInjector<ServerSettingsManager> serverSettingsManagerMembersInjector;

  private Provider<ServerSettingsManager> serverSettingsManagerProvider;

  private Provider<CurrentLocationProvider> currentLocationProvider;

  private Provider<ParkNotificationManager> parkNotificationManagerProvider;

  private Provider<ReminderManager> reminderManagerProvider;

  private Provider<TravipayProvider> travipayProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<ProfileProvider> profileProvider;

  private MembersInjector<ReminderBroadcastReceiver> reminderBroadcastReceiverMembersInjector;

  private MembersInjector<BootCompletedReceiver> bootCompletedReceiverMembersInjector;

  /**
   * Reachable only through Builder.build; the assert is checked only when assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the provider fields it depends on, so those fields must already be
   * assigned; moving a line above its dependencies would pass null. The main chain runs
   * Application, ActivationProvider, OkHttpClient, Retrofit, TraviPayService, and from there
   * SessionManager, GarageService and ServerSettingsManager.
   */
  private void initialize(final Builder builder) {
    // Caches the module's AppSetup, so the dialog injector and provideAppSetup share one instance.
    this.provideAppSetupProvider = DoubleCheck.provider(SharedAppModule_ProvideAppSetupFactory.create(builder.sharedAppModule));
    this.authProblemDialogMembersInjector =
        AuthProblemDialog_MembersInjector.create(provideAppSetupProvider);
    this.applicationProvider =
        DoubleCheck.provider(SharedAppModule_ApplicationFactory.create(builder.sharedAppModule));
    this.activationProvider =
        DoubleCheck.provider(
            SharedAppModule_ActivationProviderFactory.create(
                builder.sharedAppModule, applicationProvider));
    // A single OkHttpClient serves Retrofit, TravipayProvider and providesOkHttpClient.
    this.travipayOkHttpclientProvider =
        DoubleCheck.provider(
            SharedAppModule_TravipayOkHttpclientFactory.create(
                builder.sharedAppModule, applicationProvider, activationProvider));
    this.retrofitProvider =
        DoubleCheck.provider(
            SharedAppModule_RetrofitFactory.create(
                builder.sharedAppModule, travipayOkHttpclientProvider));
    this.traviPayServiceProvider =
        DoubleCheck.provider(
            SharedAppModule_TraviPayServiceFactory.create(builder.sharedAppModule, retrofitProvider));
    this.provideSystemTimeFormatProvider =
        DoubleCheck.provider(
            SharedAppModule_ProvideSystemTimeFormatFactory.create(
                builder.sharedAppModule, applicationProvider));
    this.provideSessionManagerProvider =
        DoubleCheck.provider(
            SharedAppModule_ProvideSessionManagerFactory.create(
                builder.sharedAppModule, applicationProvider, traviPayServiceProvider));
    this.garageServiceProvider =
        DoubleCheck.provider(
            SharedAppModule_GarageServiceFactory.create(
                builder.sharedAppModule, activationProvider, traviPayServiceProvider));
    this.activationModuleProvider =
        DoubleCheck.provider(
            SharedAppModule_ActivationModuleFactory.create(
                builder.sharedAppModule, applicationProvider, activationProvider));
    this.activationSetupProvider =
        DoubleCheck.provider(SharedAppModule_ActivationSetupFactory.create(builder.sharedAppModule));
    this.serverSettingsManagerMembersInjector =
        ServerSettingsManager_MembersInjector.create(traviPayServiceProvider);
    // The factory constructs the manager with the Application and runs the members injector on it,
    // so its injected TraviPayService is set before the instance is cached.
    this.serverSettingsManagerProvider =
        DoubleCheck.provider(
            ServerSettingsManager_Factory.create(
                serverSettingsManagerMembersInjector, applicationProvider));
    // Takes no dependencies but is still cached, so TravipayProvider and
    // provideCurrentLocationProvider get the same object.
    this.currentLocationProvider =
        DoubleCheck.provider(CurrentLocationProvider_Factory.create());
    // ReminderManager depends on ParkNotificationManager, which depends on the Application and
    // SystemTimeFormat, so this line must come first.
    this.parkNotificationManagerProvider =
        DoubleCheck.provider(
            TravipayAppModule_ParkNotificationManagerFactory.create(
                builder.travipayAppModule, applicationProvider, provideSystemTimeFormatProvider));
    this.reminderManagerProvider =
        DoubleCheck.provider(
            TravipayAppModule_ReminderManagerFactory.create(
                builder.travipayAppModule, applicationProvider, parkNotificationManagerProvider));
    // Gathers five shared singletons: Application, OkHttpClient, CurrentLocationProvider,
    // TraviPayService and ReminderManager.
    this.travipayProvider =
        DoubleCheck.provider(
            TravipayAppModule_TravipayProviderFactory.create(
                builder.travipayAppModule,
                applicationProvider,
                travipayOkHttpclientProvider,
                currentLocationProvider,
                traviPayServiceProvider,
                reminderManagerProvider));
    this.locationManagerProvider =
        DoubleCheck.provider(
            TravipayAppModule_LocationManagerFactory.create(
                builder.travipayAppModule, applicationProvider));
    // Built from the same Retrofit instance as TraviPayService.
    this.profileServiceProvider =
        DoubleCheck.provider(
            SharedAppModule_ProfileServiceFactory.create(builder.sharedAppModule, retrofitProvider));
    this.profileProvider =
        DoubleCheck.provider(
            TravipayAppModule_ProfileProviderFactory.create(
                builder.travipayAppModule, profileServiceProvider));
    // The receivers get the same cached ParkNotificationManager and ReminderManager that the
    // provision methods return.
    this.reminderBroadcastReceiverMembersInjector =
        ReminderBroadcastReceiver_MembersInjector.create(
            parkNotificationManagerProvider, reminderManagerProvider);
    this.bootCompletedReceiverMembersInjector =
        BootCompletedReceiver_MembersInjector.create(reminderManagerProvider);
  }

  @Override
  public void inject(AuthProblemDialog authProblemDialog) {
    authProblemDialogMembersInjector.injectMembers(authProblemDialog);
  }

  /**
   * Each provision method returns its provider's cached instance, building it and its dependencies
   * on the first call.
   */
  @Override
  public Application provideApplication() {
    return applicationProvider.get();
  }

  @Override
  public TraviPayService provideTraviPayService() {
    return traviPayServiceProvider.get();
  }

  @Override
  public SystemTimeFormat provideSystemTimeFormat() {
    return provideSystemTimeFormatProvider.get();
  }

  @Override
  public SessionManager provideSessionManager() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public GarageService provideGarageService() {
    return garageServiceProvider.get();
  }

  @Override
  public ActivationServiceProvider provideActivationServiceProvider() {
    return activationModuleProvider.get();
  }

  @Override
  public ActivationProvider provideActivationProvider() {
    return activationProvider.get();
  }

  @Override
  public ActivationSetup provideActivationSetup() {
    return activationSetupProvider.get();
  }

  @Override
  public AppSetup provideAppSetup() {
    return provideAppSetupProvider.get();
  }

  /**
   * Returns the same client the Retrofit instance was built with.
   */
  @Override
  public OkHttpClient providesOkHttpClient() {
    return travipayOkHttpclientProvider.get();
  }

  @Override
  public ServerSettingsManager providesServerSettingsManager() {
    return serverSettingsManagerProvider.get();
  }

  @Override
  public TravipayProvider provideTravipayProvider() {
    return travipayProvider.get();
  }

  @Override
  public CurrentLocationProvider provideCurrentLocationProvider() {
    return currentLocationProvider.get();
  }

  @Override
  public LocationManager locationManager() {
    return locationManagerProvider.get();
  }

  @Override
  public ParkNotificationManager parkNotificationManager() {
    return parkNotificationManagerProvider.get();
  }

  @Override
  public ReminderManager reminderManager() {
    return reminderManagerProvider.get();
  }

  @Override
  public ProfileProvider profileProvider() {
    return profileProvider.get();
  }

  @Override
  public Retrofit provideRetrofit() {
    return retrofitProvider.get();
  }

  @Override
  public void inject(ReminderBroadcastReceiver reminderBroadcastReceiver) {
    reminderBroadcastReceiverMembersInjector.injectMembers(reminderBroadcastReceiver);
  }

  /**
   * Sets the boot receiver's ReminderManager to the shared cached instance.
   */
  @Override
  public void inject(BootCompletedReceiver reminderBroadcastReceiver) {
    bootCompletedReceiverMembersInjector.injectMembers(reminderBroadcastReceiver);
  }

  /**
   * Collects the two modules; both setters reject null through Preconditions.checkNotNull.
   */
  public static final class Builder {
    private SharedAppModule sharedAppModule;

    private TravipayAppModule travipayAppModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming SharedAppModule if it was never set. A missing
     * TravipayAppModule is replaced by a new default one.
     */
    public AppComponent build() {
      if (sharedAppModule == null) {
        throw new IllegalStateException(SharedAppModule.class.getCanonicalName() + " must be set");
      }
      if (travipayAppModule == null) {
        this.travipayAppModule = new TravipayAppModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Optional; needed only to supply a TravipayAppModule other than the default.
     */
    public Builder travipayAppModule(TravipayAppModule travipayAppModule) {
      this.travipayAppModule = Preconditions.checkNotNull(travipayAppModule);
      return this;
    }

    /**
     * Must be called before build, or build throws.
     */
    public Builder sharedAppModule(SharedAppModule sharedAppModule) {
      this.sharedAppModule = Preconditions.checkNotNull(sharedAppModule);
      return this;
    }
  }
}
