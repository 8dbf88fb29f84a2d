/*
 * Wires the dependencies that an InvoicesActivity needs, handing it a view-model factory that can
 * create twenty profile-area view models. The Builder takes one required AppCoreComponent. The
 * constructor then runs initialize, which wraps each app-core dependency in a small Provider
 * adapter and passes those adapters into each view model's factory. inject gives the activity a
 * ViewModelInjectFactory backed by a map from view-model class to provider. Building the component
 * never reads from AppCoreComponent; the adapters call it only when a view model is created, so a
 * missing dependency surfaces at that point.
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
import com.talvabex.profile.invoices.InvoicesActivity;
import com.talvabex.profile.invoices.InvoicesActivity_MembersInjector;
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
 * Holds one Provider field per dependency or view model. Each field is assigned once inside
 * initialize and only read after that, so the fields act as constants even though a separate
 * method sets them and they cannot be final.
 */
public final class DaggerInvoicesComponent implements InvoicesComponent {
  private Provider<AccountsProvider> accountsProvider;

  private Provider<AddEmailViewModel> addEmailViewModelProvider;

  private Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<Application> applicationProvider;

  private Provider<AuthControllerViewModel> authControllerViewModelProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  private Provider<ConsentManager> consentManagerProvider;

  /**
   * Unlike most of its neighbours, this is not forwarded from AppCoreComponent;
   * ConsentProvider_Factory builds it from publicServiceProvider and userServiceProvider, so both
   * must be assigned first.
   */
  private Provider<ConsentProvider> consentProvider;

  private Provider<DkvPaymentMethodViewModel> dkvPaymentMethodViewModelProvider;

  private Provider<EditUserDataViewModel> editUserDataViewModelProvider;

  private Provider<FirebaseStorageProvider> firebaseStorageProvider;

  private Provider<FsPayMigrationProvider> fsPayMigrationProvider;

  private Provider<FsPayProvider> fsPayProvider;

  private Provider<FsPaymentViewModel> fsPaymentViewModelProvider;

  /**
   * Its factory takes only the session manager provider.
   */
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

  /**
   * The most widely shared app-core input after the session manager: nine view-model factories
   * receive it.
   */
  private Provider<ProfileProvider> profileProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  /**
   * Named after the provideSessionManager method it forwards to; ten view-model factories receive
   * it, more than any other provider.
   */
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

  /**
   * Private, so instances come only from Builder.build, which has already checked the app-core
   * component. initialize runs here, so every field is populated before the object is returned.
   */
  private DaggerInvoicesComponent(AppCoreComponent appCoreComponentParam) {

    initialize(appCoreComponentParam);
  }

  /**
   * Construction starts here, for example
   * DaggerInvoicesComponent.builder().appCoreComponent(core).build(); each call returns a new,
   * empty Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keys each view-model class to its provider: twenty entries, matching the expected size passed
   * to newMapBuilder. The raw (Provider) casts are needed because Java generics are invariant: a
   * Provider<ProfileViewModel> is not a Provider<ViewModel>, yet every value here does yield a
   * ViewModel subclass. A new map is built on each call, but its values are the shared provider
   * fields.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(RegisterViewModel.class, (Provider) registerViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(PaymentMethodListViewModel.class, (Provider) paymentMethodListViewModelProvider).put(NewPaymentMethodViewModel.class, (Provider) newPaymentMethodViewModelProvider).put(AuthControllerViewModel.class, (Provider) authControllerViewModelProvider).put(PreLoginViewModel.class, (Provider) preLoginViewModelProvider).put(AddEmailViewModel.class, (Provider) addEmailViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider).put(SubscriptionSuccessViewModel.class, (Provider) subscriptionSuccessViewModelProvider).put(MandateMigrationViewModel.class, (Provider) mandateMigrationViewModelProvider).put(LogoutViewModel.class, (Provider) logoutViewModelProvider).put(EditUserDataViewModel.class, (Provider) editUserDataViewModelProvider).put(LpnListViewModel.class, (Provider) lpnListViewModelProvider).put(LpnEditViewModel.class, (Provider) lpnEditViewModelProvider).put(SubscriptionScreenViewModel.class, (Provider) subscriptionScreenViewModelProvider).put(DkvPaymentMethodViewModel.class, (Provider) dkvPaymentMethodViewModelProvider).put(FsPaymentViewModel.class, (Provider) fsPaymentViewModelProvider).put(InvoicesViewModel.class, (Provider) invoicesViewModelProvider).build();
  }

  /**
   * Wraps the class map in the factory the activity receives. inject calls it once per injection,
   * so two injected activities get separate factory objects that still draw on the same provider
   * fields.
   */
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Order matters here: each _Factory.create call captures the provider fields as they stand at
   * that moment, so every field it takes must already be assigned. If the tokenManagerProvider
   * line moved below the ProfileViewModel line, that factory would hold a null provider, and the
   * failure would appear only when the view model is created.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppCoreComponent appCoreComponentParam) {
    // Constructing an adapter only stores the component reference; no AppCoreComponent method runs
    // yet.
    this.tokenManagerProvider = new AppCoreTokenManager(appCoreComponentParam);
    this.provideSessionManagerProvider = new AppCoreProvideSessionManager(appCoreComponentParam);
    this.sessionCacheManagerProvider = new AppCoreSessionCacheManager(appCoreComponentParam);
    this.profileProvider = new AppCoreProfileProvider(appCoreComponentParam);
    this.logoutProvider = new AppCoreLogoutProvider(appCoreComponentParam);
    this.lpnManagerProvider = new AppCoreLpnManager(appCoreComponentParam);
    this.remoteConfigManagerProvider = new AppCoreRemoteConfigManager(appCoreComponentParam);
    // All seven inputs are assigned by the lines just above.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new AppCoreConsentCachemanager(appCoreComponentParam);
    this.publicServiceProvider = new AppCorePublicService(appCoreComponentParam);
    this.analyticsProvider = new AppCoreAnalytics(appCoreComponentParam);
    // Reuses profileProvider from above and adds the consent cache, public service and analytics
    // adapters created just before it.
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new AppCoreLoginProvider(appCoreComponentParam);
    this.userServiceProvider = new AppCoreUserService(appCoreComponentParam);
    // Built here so the login factory on the next line can take it, which is why
    // userServiceProvider is set immediately before it.
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
    // Depends only on profileProvider.
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    this.consentManagerProvider = new AppCoreConsentManager(appCoreComponentParam);
    // consentManagerProvider is created on the line above because only this factory uses it.
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    this.accountsProvider = new AppCoreAccountsProvider(appCoreComponentParam);
    // accountsProvider is reused later by the logout factory.
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);
    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    this.fsPayMigrationProvider = new AppCoreFsPayMigrationProvider(appCoreComponentParam);
    // fsPayMigrationProvider feeds only this factory.
    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    // Shares tokenManagerProvider, provideSessionManagerProvider and logoutProvider with the
    // profile factory, and accountsProvider with the pre-login factory.
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    this.editUserDataViewModelProvider = EditUserDataViewModel_Factory.create(provideSessionManagerProvider, profileProvider, analyticsProvider);
    // The two Lpn factories share lpnManagerProvider, which was set for the profile factory.
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider = LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    // The six adapters created from here through userPreferencesProvider are used only by the
    // subscription-screen factory below.
    this.applicationProvider = new AppCoreApplication(appCoreComponentParam);
    this.firebaseStorageProvider = new AppCoreFirebaseStorageProvider(appCoreComponentParam);
    this.adjustParamsCacheProvider = new AppCoreAdjustParamsCache(appCoreComponentParam);
    this.serverInfoProvider = new AppCoreServerInfoProvider(appCoreComponentParam);
    this.voucherProvider = new AppCoreVoucherProvider(appCoreComponentParam);
    this.userPreferencesProvider = new AppCoreUserPreferences(appCoreComponentParam);
    // Takes eight inputs, the most of any factory here; remoteConfigManagerProvider and
    // analyticsProvider were set earlier and are reused.
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    // Shared by the two payment factories that follow.
    this.fsPayProvider = new AppCoreFsPayProvider(appCoreComponentParam);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    // The last assignment; after it, every field read by mapOfClassOfAndProviderOfViewModel is
    // non-null.
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  /**
   * Meets the InvoicesComponent contract by delegating; the activity the helper returns is
   * ignored.
   */
  @Override
  public void inject(InvoicesActivity invoicesActivity) {
    injectInvoicesActivity(invoicesActivity);
  }

  /**
   * Sets only the activity's view-model factory, through its members injector; the activity must
   * already exist.
   */
  private InvoicesActivity injectInvoicesActivity(InvoicesActivity instance) {
    InvoicesActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Forwards to AppCoreComponent.fsPayProvider on every get without caching;
   * DkvPaymentMethodViewModel_Factory and FsPaymentViewModel_Factory both receive it.
   */
  private static class AppCoreFsPayProvider implements Provider<FsPayProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreFsPayProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayProvider get() {
      // checkNotNullFromComponent throws NullPointerException if the app-core method returns null,
      // so a null dependency fails here rather than later inside a view model. Every adapter below
      // applies the same check.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());
    }
  }

  /**
   * Used only by the subscription-screen factory; the lookup waits until get, like every adapter
   * here.
   */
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

  /**
   * Another input used only by the subscription screen; each get asks AppCoreComponent again
   * instead of keeping the first result.
   */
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

  /**
   * Used only by the subscription-screen factory.
   */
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

  /**
   * Used only by the subscription-screen factory; whatever instance AppCoreComponent returns on
   * each call is passed through unchanged.
   */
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

  /**
   * Used only by the subscription-screen factory.
   */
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

  /**
   * Supplies the Application to the subscription-screen factory, the only consumer of the
   * Application in this component.
   */
  private static class AppCoreApplication implements Provider<Application> {
    private final AppCoreComponent appCoreComponent;

    AppCoreApplication(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.application());
    }
  }

  /**
   * Its only consumer is the mandate-migration factory.
   */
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

  /**
   * Read by two factories, pre-login and logout.
   */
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

  /**
   * Its only consumer is the auth-controller factory.
   */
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

  /**
   * Used only to build ConsentProvider, not passed to any view-model factory directly.
   */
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

  /**
   * Its only consumer is the login factory.
   */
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

  /**
   * The second most shared input after profileProvider among the adapters: eight factories receive
   * it, from register through the subscription screen.
   */
  private static class AppCoreAnalytics implements Provider<Analytics> {
    private final AppCoreComponent appCoreComponent;

    AppCoreAnalytics(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.analytics());
    }
  }

  /**
   * Passed to the register factory and to ConsentProvider_Factory, so a null from the app-core
   * method also breaks consent lookups during login.
   */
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

  /**
   * Spelled with a lowercase m to match the AppCoreComponent method it calls; the register, login
   * and auth-controller factories receive it.
   */
  private static class AppCoreConsentCachemanager implements Provider<ConsentCacheManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreConsentCachemanager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager());
    }
  }

  /**
   * Read by three factories: profile, new payment method and subscription screen.
   */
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

  /**
   * Read by the profile factory and both Lpn factories.
   */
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

  /**
   * Read by the profile and logout factories.
   */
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

  /**
   * Passed to nine factories, so if its app-core method returned null, most view models in the map
   * would fail to build.
   */
  private static class AppCoreProfileProvider implements Provider<ProfileProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreProfileProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ProfileProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider());
    }
  }

  /**
   * Read by the profile and add-email factories.
   */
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

  /**
   * Passed to ten factories, including InvoicesViewModel_Factory, so creating nearly any view
   * model in the map goes through this get.
   */
  private static class AppCoreProvideSessionManager implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreProvideSessionManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  /**
   * Read by the profile, login, change-password and logout factories.
   */
  private static class AppCoreTokenManager implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreTokenManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }

  /**
   * Collects the single required input. Building a component without setting the app-core
   * component throws IllegalStateException from build, while passing null to the setter fails
   * immediately with NullPointerException.
   */
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    /**
     * Returns this so calls can be chained; calling it twice keeps the last value.
     */
    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public InvoicesComponent build() {
      // Catches the case where the setter was never called, which its own null check cannot
      // detect. build may run more than once, each time producing a separate component over the
      // same app-core instance.
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerInvoicesComponent(appCoreComponent);
    }
  }
}
