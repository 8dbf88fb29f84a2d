/*
 * Assembles the object graph behind the sign-in and profile screens on top of an AppCoreComponent,
 * using Dagger's runtime helpers. Each core service reaches this graph through a small Provider
 * adapter that asks the core component for it on every get. The initialize step wires those
 * adapters into one factory per view model, and a map from view model class to factory is wrapped
 * in a ViewModelInjectFactory. The inject methods hand that factory to the authentication activity
 * and its fragments, so a screen looks up its view model by class at runtime. Instances can only
 * be made through Builder, which requires a non-null core component.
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
import com.talvabex.profile.auth.AuthenticationActivity;
import com.talvabex.profile.auth.AuthenticationActivity_MembersInjector;
import com.talvabex.profile.auth.EmailConfirmFragment;
import com.talvabex.profile.auth.EmailConfirmFragment_MembersInjector;
import com.talvabex.profile.auth.LoginFragment;
import com.talvabex.profile.auth.LoginFragment_MembersInjector;
import com.talvabex.profile.auth.LoginViewModel;
import com.talvabex.profile.auth.LoginViewModel_Factory;
import com.talvabex.profile.auth.PreLoginViewModel;
import com.talvabex.profile.auth.PreLoginViewModel_Factory;
import com.talvabex.profile.auth.RegisterFragment;
import com.talvabex.profile.auth.RegisterFragment_MembersInjector;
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
import com.talvabex.profile.pricing.SubscriptionSuccessViewModel;
import com.talvabex.profile.pricing.SubscriptionSuccessViewModel_Factory;
import com.talvabex.profile.userdata.EditUserDataViewModel;
import com.talvabex.profile.userdata.EditUserDataViewModel_Factory;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one Provider field per dependency. The constructor assigns all of them through initialize,
 * so they are set before any inject call can reach them through the view model map. Several
 * providers are passed to many view model factories, so changing how one field is wired affects
 * every screen that uses it.
 */
public final class DaggerAuthComponent implements AuthComponent {
  /**
   * Kept after initialize because injectAuthenticationActivity reads analytics straight from the
   * core component instead of going through analyticsProvider.
   */
  private final AppCoreComponent appCoreComponent;

  /**
   * Passed to four view model factories: profile, login, change password and logout.
   */
  private Provider<TokenManager> tokenManagerProvider;

  /**
   * The most widely shared provider: ten view model factories take it, and
   * SubscriptionSuccessViewModel and InvoicesViewModel depend on nothing else.
   */
  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  /**
   * Nine view model factories take this provider, and PaymentMethodListViewModel depends on it
   * alone.
   */
  private Provider<ProfileProvider> profileProvider;

  private Provider<LogoutProvider> logoutProvider;

  /**
   * Shared by the profile view model factory and both licence-plate list and edit factories.
   */
  private Provider<LpnManager> lpnManagerProvider;

  /**
   * Used by the profile, new payment method and subscription screen factories.
   */
  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  /**
   * Shared by the register, login and auth controller factories; the auth controller factory also
   * takes the separate consentManagerProvider.
   */
  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  private Provider<PublicService> publicServiceProvider;

  /**
   * Fed to eight view model factories. The activity's own analytics field does not use it and is
   * read from the core component instead.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<LoginProvider> loginProvider;

  private Provider<UserService> userServiceProvider;

  /**
   * Unlike its neighbours this is not a core adapter. It is built here by ConsentProvider_Factory
   * from the public and user service providers, and only the login view model factory uses it.
   */
  private Provider<ConsentProvider> consentProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<PaymentMethodListViewModel> paymentMethodListViewModelProvider;

  private Provider<NewPaymentMethodViewModel> newPaymentMethodViewModelProvider;

  private Provider<ConsentManager> consentManagerProvider;

  private Provider<AuthControllerViewModel> authControllerViewModelProvider;

  /**
   * Shared by the pre-login and logout view model factories.
   */
  private Provider<AccountsProvider> accountsProvider;

  private Provider<PreLoginViewModel> preLoginViewModelProvider;

  private Provider<AddEmailViewModel> addEmailViewModelProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

  private Provider<SubscriptionSuccessViewModel> subscriptionSuccessViewModelProvider;

  private Provider<FsPayMigrationProvider> fsPayMigrationProvider;

  private Provider<MandateMigrationViewModel> mandateMigrationViewModelProvider;

  private Provider<LogoutViewModel> logoutViewModelProvider;

  private Provider<EditUserDataViewModel> editUserDataViewModelProvider;

  private Provider<LpnListViewModel> lpnListViewModelProvider;

  private Provider<LpnEditViewModel> lpnEditViewModelProvider;

  /**
   * This adapter and the five declared after it are used only by the subscription screen view
   * model factory.
   */
  private Provider<Application> applicationProvider;

  private Provider<FirebaseStorageProvider> firebaseStorageProvider;

  private Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private Provider<ServerInfoProvider> serverInfoProvider;

  private Provider<VoucherProvider> voucherProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<SubscriptionScreenViewModel> subscriptionScreenViewModelProvider;

  /**
   * Shared by the DKV payment method and FS payment view model factories.
   */
  private Provider<FsPayProvider> fsPayProvider;

  private Provider<DkvPaymentMethodViewModel> dkvPaymentMethodViewModelProvider;

  private Provider<FsPaymentViewModel> fsPaymentViewModelProvider;

  private Provider<InvoicesViewModel> invoicesViewModelProvider;

  /**
   * Private so that Builder.build, after its requirement check, is the only way to create the
   * component. The field is assigned before initialize runs, though initialize works from the
   * parameter itself.
   */
  private DaggerAuthComponent(AppCoreComponent appCoreComponentParam) {
    this.appCoreComponent = appCoreComponentParam;
    initialize(appCoreComponentParam);
  }

  /**
   * Entry point for callers, who must supply the core component before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on every call, sized for exactly the twenty entries put below. The raw
   * Provider casts are needed because a Provider<ProfileViewModel> is not a Provider<ViewModel>
   * under Java's invariant generics. These casts are unchecked and are correct only while each
   * value's type matches its key class. A view model must be both wired in initialize and added
   * here, or it is absent from the map given to ViewModelInjectFactory.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>>
      mapOfClassOfAndProviderOfViewModel() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
        .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
        .put(RegisterViewModel.class, (Provider) registerViewModelProvider)
        .put(LoginViewModel.class, (Provider) loginViewModelProvider)
        .put(PaymentMethodListViewModel.class, (Provider) paymentMethodListViewModelProvider)
        .put(NewPaymentMethodViewModel.class, (Provider) newPaymentMethodViewModelProvider)
        .put(AuthControllerViewModel.class, (Provider) authControllerViewModelProvider)
        .put(PreLoginViewModel.class, (Provider) preLoginViewModelProvider)
        .put(AddEmailViewModel.class, (Provider) addEmailViewModelProvider)
        .put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider)
        .put(ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider)
        .put(SubscriptionSuccessViewModel.class, (Provider) subscriptionSuccessViewModelProvider)
        .put(MandateMigrationViewModel.class, (Provider) mandateMigrationViewModelProvider)
        .put(LogoutViewModel.class, (Provider) logoutViewModelProvider)
        .put(EditUserDataViewModel.class, (Provider) editUserDataViewModelProvider)
        .put(LpnListViewModel.class, (Provider) lpnListViewModelProvider)
        .put(LpnEditViewModel.class, (Provider) lpnEditViewModelProvider)
        .put(SubscriptionScreenViewModel.class, (Provider) subscriptionScreenViewModelProvider)
        .put(DkvPaymentMethodViewModel.class, (Provider) dkvPaymentMethodViewModelProvider)
        .put(FsPaymentViewModel.class, (Provider) fsPaymentViewModelProvider)
        .put(InvoicesViewModel.class, (Provider) invoicesViewModelProvider)
        .build();
  }

  /**
   * Each call wraps a freshly built map, so every injected activity or fragment gets its own
   * factory object. The providers inside are the same shared fields of this component.
   */
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Order matters here. Each view model factory receives the current value of the provider fields
   * passed to it, so those fields must be assigned first. For example, ProfileViewModel_Factory
   * takes seven providers set just above it; moving that line earlier would hand it nulls. Nothing
   * is fetched from the core component at this point, because the adapters only store it and query
   * it when get is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppCoreComponent appCoreComponentParam) {
    this.tokenManagerProvider = new AppCoreTokenManager(appCoreComponentParam);
    this.provideSessionManagerProvider = new AppCoreProvideSessionManager(appCoreComponentParam);
    this.sessionCacheManagerProvider = new AppCoreSessionCacheManager(appCoreComponentParam);
    this.profileProvider = new AppCoreProfileProvider(appCoreComponentParam);
    this.logoutProvider = new AppCoreLogoutProvider(appCoreComponentParam);
    this.lpnManagerProvider = new AppCoreLpnManager(appCoreComponentParam);
    this.remoteConfigManagerProvider = new AppCoreRemoteConfigManager(appCoreComponentParam);
    // All seven inputs here are core adapters created on the preceding lines.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new AppCoreConsentCachemanager(appCoreComponentParam);
    this.publicServiceProvider = new AppCorePublicService(appCoreComponentParam);
    this.analyticsProvider = new AppCoreAnalytics(appCoreComponentParam);
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new AppCoreLoginProvider(appCoreComponentParam);
    this.userServiceProvider = new AppCoreUserService(appCoreComponentParam);
    // Must come after both userServiceProvider and publicServiceProvider are assigned, and before
    // the login factory that consumes it.
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    // Takes seven providers, including the consentProvider built on the previous line and the
    // session and token providers shared with the profile view model.
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    this.consentManagerProvider = new AppCoreConsentManager(appCoreComponentParam);
    // Uses both consent providers, the core consent manager and the consent cache, together with
    // the session manager.
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    this.accountsProvider = new AppCoreAccountsProvider(appCoreComponentParam);
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);
    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    this.fsPayMigrationProvider = new AppCoreFsPayMigrationProvider(appCoreComponentParam);
    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    this.editUserDataViewModelProvider = EditUserDataViewModel_Factory.create(provideSessionManagerProvider, profileProvider, analyticsProvider);
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider = LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    this.applicationProvider = new AppCoreApplication(appCoreComponentParam);
    this.firebaseStorageProvider = new AppCoreFirebaseStorageProvider(appCoreComponentParam);
    this.adjustParamsCacheProvider = new AppCoreAdjustParamsCache(appCoreComponentParam);
    this.serverInfoProvider = new AppCoreServerInfoProvider(appCoreComponentParam);
    this.voucherProvider = new AppCoreVoucherProvider(appCoreComponentParam);
    this.userPreferencesProvider = new AppCoreUserPreferences(appCoreComponentParam);
    // Takes eight providers. Six of them were created just above solely for this factory; remote
    // config and analytics are shared with other factories.
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    this.fsPayProvider = new AppCoreFsPayProvider(appCoreComponentParam);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  /**
   * Each public inject overload forwards to a private helper. The helpers return the instance, but
   * that return value is dropped here.
   */
  @Override
  public void inject(AuthenticationActivity activity) {
    injectAuthenticationActivity(activity);
  }

  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(RegisterFragment fragment) {
    injectRegisterFragment(fragment);
  }

  @Override
  public void inject(EmailConfirmFragment fragment) {
    injectEmailConfirmFragment(fragment);
  }

  /**
   * Sets two fields. The first is analytics, read directly from the core component and checked
   * with checkNotNullFromComponent, so a null from the core fails here with a
   * NullPointerException. The second is a newly built ViewModelInjectFactory.
   */
  private AuthenticationActivity injectAuthenticationActivity(
      AuthenticationActivity instance) {
    AuthenticationActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    AuthenticationActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Fragments receive only a view model factory, each a separate instance over the same shared
   * providers.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Same wiring as the login fragment: a fresh factory and no analytics field.
   */
  private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
    RegisterFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Same wiring again for the email confirmation fragment.
   */
  private EmailConfirmFragment injectEmailConfirmFragment(EmailConfirmFragment instance) {
    EmailConfirmFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Collects the one required dependency and creates the component from it.
   */
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    public Builder appCoreComponent(AppCoreComponent component) {
      // checkNotNull rejects a null argument at once with a NullPointerException, so the stored
      // value is never null once set.
      this.appCoreComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public AuthComponent build() {
      // Throws IllegalStateException when appCoreComponent was never set, for example when
      // builder().build() is called without calling appCoreComponent first.
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerAuthComponent(appCoreComponent);
    }
  }

  /**
   * Adapter that defers to the core component. It keeps only the reference and calls tokenManager
   * on every get, so any caching comes from the core component, not from here. Each adapter below
   * has the same shape for a different core accessor.
   */
  private static class AppCoreTokenManager implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreTokenManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      // checkNotNullFromComponent returns a non-null value unchanged and throws
      // NullPointerException when the core returns null. A missing core binding therefore shows up
      // on a get call rather than when the component is built.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }

  private static class AppCoreProvideSessionManager implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreProvideSessionManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      // All ten view model factories that take the session manager reach this one core accessor
      // through this adapter.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  private static class AppCoreSessionCacheManager implements Provider<SessionCacheManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreSessionCacheManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager());
    }
  }

  private static class AppCoreProfileProvider implements Provider<ProfileProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreProfileProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ProfileProvider get() {
      // Every call goes back to the core component's profileProvider accessor; this adapter holds
      // no instance of its own.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider());
    }
  }

  private static class AppCoreLogoutProvider implements Provider<LogoutProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreLogoutProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LogoutProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.logoutProvider());
    }
  }

  private static class AppCoreLpnManager implements Provider<LpnManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreLpnManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LpnManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.lpnManager());
    }
  }

  private static class AppCoreRemoteConfigManager implements Provider<RemoteConfigManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreRemoteConfigManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.remoteConfigManager());
    }
  }

  private static class AppCoreConsentCachemanager implements Provider<ConsentCacheManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreConsentCachemanager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentCacheManager get() {
      // The accessor name keeps the lower-case "manager" spelling used by the core component's
      // method.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager());
    }
  }

  private static class AppCorePublicService implements Provider<PublicService> {
    private final AppCoreComponent appCoreComponent;

    AppCorePublicService(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public PublicService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.publicService());
    }
  }

  private static class AppCoreAnalytics implements Provider<Analytics> {
    private final AppCoreComponent appCoreComponent;

    AppCoreAnalytics(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Analytics get() {
      // Uses the same core accessor that injectAuthenticationActivity calls directly.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.analytics());
    }
  }

  private static class AppCoreLoginProvider implements Provider<LoginProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreLoginProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LoginProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.loginProvider());
    }
  }

  private static class AppCoreUserService implements Provider<UserService> {
    private final AppCoreComponent appCoreComponent;

    AppCoreUserService(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userService());
    }
  }

  private static class AppCoreConsentManager implements Provider<ConsentManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreConsentManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentManager());
    }
  }

  private static class AppCoreAccountsProvider implements Provider<AccountsProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreAccountsProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AccountsProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.accountsProvider());
    }
  }

  private static class AppCoreFsPayMigrationProvider implements Provider<FsPayMigrationProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreFsPayMigrationProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayMigrationProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayMigrationProvider());
    }
  }

  private static class AppCoreApplication implements Provider<Application> {
    private final AppCoreComponent appCoreComponent;

    AppCoreApplication(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Application get() {
      // Supplies the Application object for the subscription screen view model, the only consumer
      // of this adapter.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.application());
    }
  }

  private static class AppCoreFirebaseStorageProvider implements Provider<FirebaseStorageProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreFirebaseStorageProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FirebaseStorageProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.firebaseStorageProvider());
    }
  }

  private static class AppCoreAdjustParamsCache implements Provider<AdjustParamsCache> {
    private final AppCoreComponent appCoreComponent;

    AppCoreAdjustParamsCache(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AdjustParamsCache get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.adjustParamsCache());
    }
  }

  private static class AppCoreServerInfoProvider implements Provider<ServerInfoProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreServerInfoProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ServerInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.serverInfoProvider());
    }
  }

  private static class AppCoreVoucherProvider implements Provider<VoucherProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreVoucherProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public VoucherProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.voucherProvider());
    }
  }

  private static class AppCoreUserPreferences implements Provider<UserPreferences> {
    private final AppCoreComponent appCoreComponent;

    AppCoreUserPreferences(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userPreferences());
    }
  }

  private static class AppCoreFsPayProvider implements Provider<FsPayProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreFsPayProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayProvider get() {
      // Both the DKV payment method and FS payment view model factories read through this single
      // adapter.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());
    }
  }
}
