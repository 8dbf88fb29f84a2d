/*
 * Wires the profile and subscription-success screens to their dependencies, drawing every shared
 * service from an AppCoreComponent. A caller must call Builder.appCoreComponent and then build;
 * the private constructor then runs initialize, which fills one Provider field per dependency.
 * Core services come from small nested source classes that ask the core component on each get, and
 * view model providers come from the matching _Factory.create calls that take those sources. Each
 * inject call gives the activity or fragment a ViewModelInjectFactory built over a map from view
 * model class to provider.
 */
package com.talvabex.profile.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.ViewModelInjectFactory;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.managers.ConsentManager;
import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.AccountsProvider;
import com.talvabex.appcore.providers.ConsentProvider;
import com.talvabex.appcore.providers.ConsentProvider_Factory;
import com.talvabex.appcore.providers.FirebaseStorageProvider;
import com.talvabex.appcore.providers.FsPayMigrationProvider;
import com.talvabex.appcore.providers.FsPayProvider;
import com.talvabex.appcore.providers.LoginProvider;
import com.talvabex.appcore.providers.LogoutProvider;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.providers.ServerInfoProvider;
import com.talvabex.appcore.providers.VoucherProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.storage.UserPreferences;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.services.PublicService;
import com.talvabex.core.services.UserService;
import com.talvabex.profile.ProfileViewModel;
import com.talvabex.profile.ProfileViewModel_Factory;
import com.talvabex.profile.add_email.AddEmailViewModel;
import com.talvabex.profile.add_email.AddEmailViewModel_Factory;
import com.talvabex.profile.auth.AuthControllerViewModel;
import com.talvabex.profile.auth.AuthControllerViewModel_Factory;
import com.talvabex.profile.auth.LoginViewModel;
import com.talvabex.profile.auth.LoginViewModel_Factory;
import com.talvabex.profile.auth.PreLoginViewModel;
import com.talvabex.profile.auth.PreLoginViewModel_Factory;
import com.talvabex.profile.auth.RegisterViewModel;
import com.talvabex.profile.auth.RegisterViewModel_Factory;
import com.talvabex.profile.fspay.FsPaymentViewModel;
import com.talvabex.profile.fspay.FsPaymentViewModel_Factory;
import com.talvabex.profile.invoices.InvoicesViewModel;
import com.talvabex.profile.invoices.InvoicesViewModel_Factory;
import com.talvabex.profile.logout.LogoutViewModel;
import com.talvabex.profile.logout.LogoutViewModel_Factory;
import com.talvabex.profile.lpn.LpnEditViewModel;
import com.talvabex.profile.lpn.LpnEditViewModel_Factory;
import com.talvabex.profile.lpn.LpnListViewModel;
import com.talvabex.profile.lpn.LpnListViewModel_Factory;
import com.talvabex.profile.mandate.MandateMigrationViewModel;
import com.talvabex.profile.mandate.MandateMigrationViewModel_Factory;
import com.talvabex.profile.password.change.ChangePasswordViewModel;
import com.talvabex.profile.password.change.ChangePasswordViewModel_Factory;
import com.talvabex.profile.password.reset.ResetPasswordViewModel;
import com.talvabex.profile.password.reset.ResetPasswordViewModel_Factory;
import com.talvabex.profile.payments.DkvPaymentMethodViewModel;
import com.talvabex.profile.payments.DkvPaymentMethodViewModel_Factory;
import com.talvabex.profile.payments.NewPaymentMethodViewModel;
import com.talvabex.profile.payments.NewPaymentMethodViewModel_Factory;
import com.talvabex.profile.payments.PaymentMethodListViewModel;
import com.talvabex.profile.payments.PaymentMethodListViewModel_Factory;
import com.talvabex.profile.pricing.SubscriptionScreenViewModel;
import com.talvabex.profile.pricing.SubscriptionScreenViewModel_Factory;
import com.talvabex.profile.pricing.SubscriptionSuccessActivity;
import com.talvabex.profile.pricing.SubscriptionSuccessActivity_MembersInjector;
import com.talvabex.profile.pricing.SubscriptionSuccessBasicFragment;
import com.talvabex.profile.pricing.SubscriptionSuccessBasicFragment_MembersInjector;
import com.talvabex.profile.pricing.SubscriptionSuccessPremiumFragment;
import com.talvabex.profile.pricing.SubscriptionSuccessPremiumFragment_MembersInjector;
import com.talvabex.profile.pricing.SubscriptionSuccessViewModel;
import com.talvabex.profile.pricing.SubscriptionSuccessViewModel_Factory;
import com.talvabex.profile.userdata.EditUserDataViewModel;
import com.talvabex.profile.userdata.EditUserDataViewModel_Factory;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw (Provider) casts in the view model map would otherwise raise unchecked and rawtypes
 * warnings; the suppression keeps the build quiet without changing behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSubscriptionSuccessComponent implements SubscriptionSuccessComponent {
  // Only initialize assigns the Provider fields below, once each, during construction. Fields for
  // core types hold a nested source that delegates to AppCoreComponent, and fields for view models
  // hold the provider returned by that view model's factory.
  private Provider<AccountsProvider> accountsProvider;

  private Provider<AddEmailViewModel> addEmailViewModelProvider;

  private Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<Application> applicationProvider;

  private Provider<AuthControllerViewModel> authControllerViewModelProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  // The lower-case "manager" in the name matches the core accessor consentCachemanager that its
  // source calls.
  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  private Provider<ConsentManager> consentManagerProvider;

  // consentProvider is the only non-view-model dependency built here rather than fetched from the
  // core component: it is composed from the public and user service providers.
  private Provider<ConsentProvider> consentProvider;

  private Provider<DkvPaymentMethodViewModel> dkvPaymentMethodViewModelProvider;

  private Provider<EditUserDataViewModel> editUserDataViewModelProvider;

  private Provider<FirebaseStorageProvider> firebaseStorageProvider;

  private Provider<FsPayMigrationProvider> fsPayMigrationProvider;

  private Provider<FsPayProvider> fsPayProvider;

  private Provider<FsPaymentViewModel> fsPaymentViewModelProvider;

  private Provider<InvoicesViewModel> invoicesViewModelProvider;

  private Provider<LoginProvider> loginProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<LogoutProvider> logoutProvider;

  private Provider<LogoutViewModel> logoutViewModelProvider;

  private Provider<LpnEditViewModel> lpnEditViewModelProvider;

  private Provider<LpnListViewModel> lpnListViewModelProvider;

  private Provider<LpnManager> lpnManagerProvider;

  private Provider<MandateMigrationViewModel> mandateMigrationViewModelProvider;

  private Provider<NewPaymentMethodViewModel> newPaymentMethodViewModelProvider;

  private Provider<PaymentMethodListViewModel> paymentMethodListViewModelProvider;

  private Provider<PreLoginViewModel> preLoginViewModelProvider;

  private Provider<ProfileProvider> profileProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  // The name follows the core accessor provideSessionManager. More view models in initialize take
  // this provider than any other.
  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<PublicService> publicServiceProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

  private Provider<ServerInfoProvider> serverInfoProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  private Provider<SubscriptionScreenViewModel> subscriptionScreenViewModelProvider;

  private Provider<SubscriptionSuccessViewModel> subscriptionSuccessViewModelProvider;

  private Provider<TokenManager> tokenManagerProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<VoucherProvider> voucherProvider;

  // Only Builder.build calls this, after it has checked that the core component is non-null. All
  // the wiring happens in initialize, so the component is complete once the constructor returns.
  private DaggerSubscriptionSuccessComponent(AppCoreComponent appCoreComponentParam) {

    initialize(appCoreComponentParam);

  }

  // This is the only way to create the component, because the constructor is private.
  public static DaggerSubscriptionSuccessComponent.Builder builder() {
    return new DaggerSubscriptionSuccessComponent.Builder();
  }

  // The map lists all twenty view models, and the 20 passed to newMapBuilder matches that count.
  // Each value is cast to a raw Provider because Java generics do not treat
  // Provider<ProfileViewModel> as a Provider<ViewModel>. Each call builds a new map, but the
  // values are the same provider fields set in initialize, so no new providers are created.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(RegisterViewModel.class, (Provider) registerViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(PaymentMethodListViewModel.class, (Provider) paymentMethodListViewModelProvider).put(NewPaymentMethodViewModel.class, (Provider) newPaymentMethodViewModelProvider).put(AuthControllerViewModel.class, (Provider) authControllerViewModelProvider).put(PreLoginViewModel.class, (Provider) preLoginViewModelProvider).put(AddEmailViewModel.class, (Provider) addEmailViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider).put(SubscriptionSuccessViewModel.class, (Provider) subscriptionSuccessViewModelProvider).put(MandateMigrationViewModel.class, (Provider) mandateMigrationViewModelProvider).put(LogoutViewModel.class, (Provider) logoutViewModelProvider).put(EditUserDataViewModel.class, (Provider) editUserDataViewModelProvider).put(LpnListViewModel.class, (Provider) lpnListViewModelProvider).put(LpnEditViewModel.class, (Provider) lpnEditViewModelProvider).put(SubscriptionScreenViewModel.class, (Provider) subscriptionScreenViewModelProvider).put(DkvPaymentMethodViewModel.class, (Provider) dkvPaymentMethodViewModelProvider).put(FsPaymentViewModel.class, (Provider) fsPaymentViewModelProvider).put(InvoicesViewModel.class, (Provider) invoicesViewModelProvider).build();
  }

  // Each call wraps a newly built map in a new factory. Every injected screen gets its own factory
  // instance, but all of them are backed by the same provider fields.
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  // Statement order matters here. Each factory create call reads the provider fields at the moment
  // it runs, so a field must be assigned before it is passed as an argument. For example,
  // consentProvider needs publicServiceProvider and userServiceProvider to be set first, and
  // loginViewModelProvider needs consentProvider. Moving a create call above the assignment of one
  // of its inputs would hand it a null provider.
  @SuppressWarnings("unchecked")
  private void initialize(final AppCoreComponent appCoreComponentParam) {
    // These source providers keep only the core component reference and call its accessor on every
    // get. Whether callers share one instance therefore depends on what the core accessor returns.
    this.tokenManagerProvider = new TokenManagerSource(appCoreComponentParam);
    this.provideSessionManagerProvider = new SessionManagerSource(appCoreComponentParam);
    this.sessionCacheManagerProvider = new SessionCacheManagerSource(appCoreComponentParam);
    this.profileProvider = new ProfileProviderSource(appCoreComponentParam);
    this.logoutProvider = new LogoutProviderSource(appCoreComponentParam);
    this.lpnManagerProvider = new LpnManagerSource(appCoreComponentParam);
    this.remoteConfigManagerProvider = new RemoteConfigManagerSource(appCoreComponentParam);
    // Arguments are passed by position, so their order must match the parameter order of
    // ProfileViewModel_Factory.create. ProfileViewModel takes seven inputs: token, session,
    // session cache, profile, logout, licence-plate manager and remote config.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new ConsentCacheManagerSource(appCoreComponentParam);
    this.publicServiceProvider = new PublicServiceSource(appCoreComponentParam);
    this.analyticsProvider = new AnalyticsSource(appCoreComponentParam);
    // Register reuses the profile provider assigned above and adds consent cache, public service
    // and analytics.
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new LoginProviderSource(appCoreComponentParam);
    this.userServiceProvider = new UserServiceSource(appCoreComponentParam);
    // The public service provider from above is reused here, so consent data and registration draw
    // on the same core accessor.
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    // LoginViewModel takes seven providers, including the consentProvider built on the line above;
    // this dependency is why that line must come first.
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    this.consentManagerProvider = new ConsentManagerSource(appCoreComponentParam);
    // This is the only view model that takes the consent manager, and the manager's source is
    // assigned just before it.
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    this.accountsProvider = new AccountsProviderSource(appCoreComponentParam);
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);
    // SubscriptionSuccessViewModel, the view model this component's own screens are named after,
    // takes only the session manager.
    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    this.fsPayMigrationProvider = new FsPayMigrationProviderSource(appCoreComponentParam);
    // The migration provider is used only by the mandate migration view model.
    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    this.editUserDataViewModelProvider = EditUserDataViewModel_Factory.create(provideSessionManagerProvider, profileProvider, analyticsProvider);
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider = LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    // The six sources from here to the userPreferences line feed only SubscriptionScreenViewModel,
    // which takes eight providers in all, the most of any view model here.
    this.applicationProvider = new ApplicationSource(appCoreComponentParam);
    this.firebaseStorageProvider = new FirebaseStorageProviderSource(appCoreComponentParam);
    this.adjustParamsCacheProvider = new AdjustParamsCacheSource(appCoreComponentParam);
    this.serverInfoProvider = new ServerInfoProviderSource(appCoreComponentParam);
    this.voucherProvider = new VoucherProviderSource(appCoreComponentParam);
    this.userPreferencesProvider = new UserPreferencesSource(appCoreComponentParam);
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    // One fsPayProvider source feeds both the payment-method and payment view models below.
    this.fsPayProvider = new FsPayProviderSource(appCoreComponentParam);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  // All three inject overrides do the same work: each delegates to a private helper that sets the
  // screen's view model factory.
  @Override
  public void inject(SubscriptionSuccessActivity activity) {
    injectSubscriptionSuccessActivity(activity);
  }

  @Override
  public void inject(SubscriptionSuccessBasicFragment fragment) {
    injectSubscriptionSuccessBasicFragment(fragment);
  }

  @Override
  public void inject(SubscriptionSuccessPremiumFragment fragment) {
    injectSubscriptionSuccessPremiumFragment(fragment);
  }

  // Sets the activity's viewModelFactory member through its MembersInjector. The instance is
  // returned, but inject ignores the return value.
  private SubscriptionSuccessActivity injectSubscriptionSuccessActivity(
      SubscriptionSuccessActivity instance) {
    SubscriptionSuccessActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  // Does the same for the basic fragment, with a newly built factory.
  private SubscriptionSuccessBasicFragment injectSubscriptionSuccessBasicFragment(
      SubscriptionSuccessBasicFragment instance) {
    SubscriptionSuccessBasicFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  // Does the same for the premium fragment, with a newly built factory.
  private SubscriptionSuccessPremiumFragment injectSubscriptionSuccessPremiumFragment(
      SubscriptionSuccessPremiumFragment instance) {
    SubscriptionSuccessPremiumFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  // The AppCoreComponent is the builder's only input, and it must be set before build.
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      // Rejects a null component at once with a NullPointerException, so build cannot later
      // receive an explicit null.
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public SubscriptionSuccessComponent build() {
      // Throws IllegalStateException if appCoreComponent was never called, before any wiring is
      // attempted.
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerSubscriptionSuccessComponent(appCoreComponent);
    }
  }

  // Source for the accounts provider, read only by the pre-login and logout view models. Each get
  // asks the core component again rather than caching the result.
  private static class AccountsProviderSource implements Provider<AccountsProvider> {
    /**
     * This reference is the only state of the source and is never null, because the builder
     * checked it. All the source classes below have the same shape.
     */
    private final AppCoreComponent appCoreComponent;

    AccountsProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AccountsProvider get() {
      // checkNotNullFromComponent throws a NullPointerException if the core accessor returns null,
      // so a view model never receives a null dependency from here.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.accountsProvider());
    }
  }

  private static class AdjustParamsCacheSource implements Provider<AdjustParamsCache> {
    private final AppCoreComponent appCoreComponent;

    AdjustParamsCacheSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AdjustParamsCache get() {
      // Reads the core adjustParamsCache accessor, used only for the subscription screen.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.adjustParamsCache());
    }
  }

  private static class AnalyticsSource implements Provider<Analytics> {
    private final AppCoreComponent appCoreComponent;

    AnalyticsSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Analytics get() {
      // Analytics is passed to more view models than most other dependencies, and each get goes
      // back to the core accessor.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.analytics());
    }
  }

  private static class ApplicationSource implements Provider<Application> {
    private final AppCoreComponent appCoreComponent;

    ApplicationSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Application get() {
      // Supplies the Android Application from the core component, used only by the subscription
      // screen view model.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.application());
    }
  }

  private static class ConsentCacheManagerSource implements Provider<ConsentCacheManager> {
    private final AppCoreComponent appCoreComponent;

    ConsentCacheManagerSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentCacheManager get() {
      // Calls consentCachemanager with its lower-case "m", matching the accessor's spelling.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager());
    }
  }

  private static class ConsentManagerSource implements Provider<ConsentManager> {
    private final AppCoreComponent appCoreComponent;

    ConsentManagerSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentManager get() {
      // Reads the consent manager that only the auth controller view model takes.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentManager());
    }
  }

  private static class FirebaseStorageProviderSource implements Provider<FirebaseStorageProvider> {
    private final AppCoreComponent appCoreComponent;

    FirebaseStorageProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FirebaseStorageProvider get() {
      // Reads the storage provider, used only by the subscription screen.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.firebaseStorageProvider());
    }
  }

  private static class FsPayMigrationProviderSource implements Provider<FsPayMigrationProvider> {
    private final AppCoreComponent appCoreComponent;

    FsPayMigrationProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayMigrationProvider get() {
      // Reads the migration provider, used only by the mandate migration view model.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayMigrationProvider());
    }
  }

  private static class FsPayProviderSource implements Provider<FsPayProvider> {
    private final AppCoreComponent appCoreComponent;

    FsPayProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayProvider get() {
      // Reads the payment provider, shared by two payment view models.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());
    }
  }

  private static class LoginProviderSource implements Provider<LoginProvider> {
    private final AppCoreComponent appCoreComponent;

    LoginProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LoginProvider get() {
      // Reads the login provider, used only by the login view model.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.loginProvider());
    }
  }

  private static class LogoutProviderSource implements Provider<LogoutProvider> {
    private final AppCoreComponent appCoreComponent;

    LogoutProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LogoutProvider get() {
      // Reads the logout provider, used by both the profile and logout view models.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.logoutProvider());
    }
  }

  private static class LpnManagerSource implements Provider<LpnManager> {
    private final AppCoreComponent appCoreComponent;

    LpnManagerSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LpnManager get() {
      // Reads the licence-plate manager, used by the profile, list and edit view models.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.lpnManager());
    }
  }

  private static class ProfileProviderSource implements Provider<ProfileProvider> {
    private final AppCoreComponent appCoreComponent;

    ProfileProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ProfileProvider get() {
      // Reads the profile provider, which is passed to more view models here than any other source
      // except the session manager.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider());
    }
  }

  private static class PublicServiceSource implements Provider<PublicService> {
    private final AppCoreComponent appCoreComponent;

    PublicServiceSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public PublicService get() {
      // Reads the public service, used by both register and the locally built consentProvider.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.publicService());
    }
  }

  private static class RemoteConfigManagerSource implements Provider<RemoteConfigManager> {
    private final AppCoreComponent appCoreComponent;

    RemoteConfigManagerSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public RemoteConfigManager get() {
      // Reads remote config, used by the profile, new-payment-method and subscription screen view
      // models.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.remoteConfigManager());
    }
  }

  private static class ServerInfoProviderSource implements Provider<ServerInfoProvider> {
    private final AppCoreComponent appCoreComponent;

    ServerInfoProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ServerInfoProvider get() {
      // Reads server info, used only by the subscription screen.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.serverInfoProvider());
    }
  }

  private static class SessionCacheManagerSource implements Provider<SessionCacheManager> {
    private final AppCoreComponent appCoreComponent;

    SessionCacheManagerSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionCacheManager get() {
      // Reads the session cache, used by the profile and add-email view models.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager());
    }
  }

  private static class SessionManagerSource implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    SessionManagerSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      // This is the only accessor here with a provide prefix, so its name does not follow the
      // pattern of the others.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  private static class TokenManagerSource implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    TokenManagerSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      // Reads the token manager, used by the profile, login, change-password and logout view
      // models.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }

  private static class UserPreferencesSource implements Provider<UserPreferences> {
    private final AppCoreComponent appCoreComponent;

    UserPreferencesSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserPreferences get() {
      // Reads user preferences, used only by the subscription screen.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userPreferences());
    }
  }

  private static class UserServiceSource implements Provider<UserService> {
    private final AppCoreComponent appCoreComponent;

    UserServiceSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserService get() {
      // Reads the user service, used only to build consentProvider.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userService());
    }
  }

  private static class VoucherProviderSource implements Provider<VoucherProvider> {
    private final AppCoreComponent appCoreComponent;

    VoucherProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public VoucherProvider get() {
      // Reads the voucher provider, used only by the subscription screen view model.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.voucherProvider());
    }
  }
}
