/*
 * Connects the profile and sign-in view models to services exposed by an AppCoreComponent, using
 * Dagger's Provider contract. A caller goes through builder(), appCoreComponent(...) and build(),
 * and the private constructor then runs initialize once. initialize wraps each needed
 * AppCoreComponent accessor in a small Provider adapter and passes those adapters into each view
 * model's factory, storing every result in a field. Later, inject(PreLoginActivity) turns those
 * stored factories into a class-keyed map, wraps it in a ViewModelInjectFactory and hands that to
 * the activity, so view models are only built when the activity asks for them.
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
import com.talvabex.profile.auth.PreLoginActivity;
import com.talvabex.profile.auth.PreLoginActivity_MembersInjector;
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
import com.talvabex.profile.pricing.SubscriptionSuccessViewModel;
import com.talvabex.profile.pricing.SubscriptionSuccessViewModel_Factory;
import com.talvabex.profile.userdata.EditUserDataViewModel;
import com.talvabex.profile.userdata.EditUserDataViewModel_Factory;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The Provider fields are not final and are assigned only inside initialize, which runs once from
 * the constructor; after that they are only read, by mapOfClassOfAndProviderOfViewModel.
 */
public final class DaggerPreLoginComponent implements PreLoginComponent {
  /**
   * Session manager source shared by ten of the view-model factories set up in initialize, more
   * than any other dependency here.
   */
  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  /**
   * Profile source passed to nine view-model factories, including those for registration, login,
   * payment methods and user-data editing.
   */
  private Provider<ProfileProvider> profileProvider;

  private Provider<LogoutProvider> logoutProvider;

  private Provider<LpnManager> lpnManagerProvider;

  private Provider<TokenManager> tokenManagerProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  /**
   * Feeds both RegisterViewModel's factory and the ConsentProvider factory built inline for
   * LoginViewModel.
   */
  private Provider<PublicService> publicServiceProvider;

  /**
   * Used only as an input to the ConsentProvider factory inside LoginViewModel's wiring; it
   * reaches no view model directly.
   */
  private Provider<UserService> userServiceProvider;

  private Provider<AccountsProvider> accountsProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<LoginProvider> loginProvider;

  private Provider<PaymentMethodListViewModel> paymentMethodListViewModelProvider;

  private Provider<NewPaymentMethodViewModel> newPaymentMethodViewModelProvider;

  private Provider<ConsentManager> consentManagerProvider;

  private Provider<AuthControllerViewModel> authControllerViewModelProvider;

  private Provider<PreLoginViewModel> preLoginViewModelProvider;

  private Provider<AddEmailViewModel> addEmailViewModelProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

  private Provider<SubscriptionSuccessViewModel> subscriptionSuccessViewModelProvider;

  private Provider<FsPayMigrationProvider> fsPayMigrationProvider;

  private Provider<MandateMigrationViewModel> mandateMigrationViewModelProvider;

  private Provider<LogoutViewModel> logoutViewModelProvider;

  /**
   * Read only by SubscriptionScreenViewModel's factory.
   */
  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<EditUserDataViewModel> editUserDataViewModelProvider;

  private Provider<LpnListViewModel> lpnListViewModelProvider;

  private Provider<LpnEditViewModel> lpnEditViewModelProvider;

  /**
   * This field and the next four (storage, ad-parameter cache, server info, vouchers) exist only
   * to feed SubscriptionScreenViewModel's factory, which takes eight providers in all.
   */
  private Provider<Application> applicationProvider;

  private Provider<FirebaseStorageProvider> firebaseStorageProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private Provider<AdjustParamsCache> adjustParamsCacheProvider;

  /**
   * Analytics source shared by eight view-model factories, so a null from
   * AppCoreComponent.analytics() would surface when any of those view models is built.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<ServerInfoProvider> serverInfoProvider;

  private Provider<VoucherProvider> voucherProvider;

  private Provider<SubscriptionScreenViewModel> subscriptionScreenViewModelProvider;

  /**
   * Shared by DkvPaymentMethodViewModel and FsPaymentViewModel; no other factory here takes it.
   */
  private Provider<FsPayProvider> fsPayProvider;

  private Provider<DkvPaymentMethodViewModel> dkvPaymentMethodViewModelProvider;

  private Provider<FsPaymentViewModel> fsPaymentViewModelProvider;

  private Provider<InvoicesViewModel> invoicesViewModelProvider;

  /**
   * Private so the only way in is Builder.build, which has already checked that the
   * AppCoreComponent was supplied; all wiring happens here before the object is returned.
   */
  private DaggerPreLoginComponent(AppCoreComponent appCoreComponentParam) {

    initialize(appCoreComponentParam);

  }

  /**
   * Entry point for creating the component: call appCoreComponent(...) on the returned Builder,
   * then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the lookup that ViewModelInjectFactory uses to find a view model's provider from its
   * class; every call builds a new map over the same stored providers.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    // Each cast to the raw Provider type is needed because Java generics are invariant, so a
    // Provider<ProfileViewModel> is not a Provider<ViewModel>. The map is sized for 20 entries,
    // which matches the 20 put calls, one per view model. A view model missing here has no
    // provider in the map, even if its factory field is set in initialize.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ProfileViewModel.class, ((Provider) profileViewModelProvider)).put(RegisterViewModel.class, ((Provider) registerViewModelProvider)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(PaymentMethodListViewModel.class, ((Provider) paymentMethodListViewModelProvider)).put(NewPaymentMethodViewModel.class, ((Provider) newPaymentMethodViewModelProvider)).put(AuthControllerViewModel.class, ((Provider) authControllerViewModelProvider)).put(PreLoginViewModel.class, ((Provider) preLoginViewModelProvider)).put(AddEmailViewModel.class, ((Provider) addEmailViewModelProvider)).put(ChangePasswordViewModel.class, ((Provider) changePasswordViewModelProvider)).put(ResetPasswordViewModel.class, ((Provider) resetPasswordViewModelProvider)).put(SubscriptionSuccessViewModel.class, ((Provider) subscriptionSuccessViewModelProvider)).put(MandateMigrationViewModel.class, ((Provider) mandateMigrationViewModelProvider)).put(LogoutViewModel.class, ((Provider) logoutViewModelProvider)).put(EditUserDataViewModel.class, ((Provider) editUserDataViewModelProvider)).put(LpnListViewModel.class, ((Provider) lpnListViewModelProvider)).put(LpnEditViewModel.class, ((Provider) lpnEditViewModelProvider)).put(SubscriptionScreenViewModel.class, ((Provider) subscriptionScreenViewModelProvider)).put(DkvPaymentMethodViewModel.class, ((Provider) dkvPaymentMethodViewModelProvider)).put(FsPaymentViewModel.class, ((Provider) fsPaymentViewModelProvider)).put(InvoicesViewModel.class, ((Provider) invoicesViewModelProvider)).build();
  }

  /**
   * Creates a new factory, and so a new map, on every call; view model instances themselves still
   * come from the shared provider fields.
   */
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Assignment order matters: each factory create call captures the provider field values as they
   * are at that moment. A field that is read before it is assigned would be passed as null into
   * the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppCoreComponent appCoreComponentParam) {
    // The adapters below wrap AppCoreComponent accessors; constructing them calls nothing on the
    // component, so a missing service only shows up when a view model that needs it is created.
    this.tokenManagerProvider = new AppCoreTokenManager(appCoreComponentParam);
    this.provideSessionManagerProvider = new AppCoreSessionManager(appCoreComponentParam);
    this.sessionCacheManagerProvider = new AppCoreSessionCacheManager(appCoreComponentParam);
    this.profileProvider = new AppCoreProfileProvider(appCoreComponentParam);
    this.logoutProvider = new AppCoreLogoutProvider(appCoreComponentParam);
    this.lpnManagerProvider = new AppCoreLpnManager(appCoreComponentParam);
    this.remoteConfigManagerProvider = new AppCoreRemoteConfigManager(appCoreComponentParam);
    // Worked order: ProfileViewModel takes seven providers, and all seven (token, session, session
    // cache, profile, logout, LPN, remote config) are assigned on the seven lines above, so none
    // is captured as null.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new AppCoreConsentCacheManager(appCoreComponentParam);
    this.publicServiceProvider = new AppCorePublicService(appCoreComponentParam);
    this.analyticsProvider = new AppCoreAnalytics(appCoreComponentParam);
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new AppCoreLoginProvider(appCoreComponentParam);
    this.userServiceProvider = new AppCoreUserService(appCoreComponentParam);
    // The ConsentProvider factory is created inline and not kept in a field, so it is reachable
    // only through LoginViewModel's factory; it needs publicServiceProvider and
    // userServiceProvider, both assigned earlier.
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, com.talvabex.appcore.providers.ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider), profileProvider);
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    this.consentManagerProvider = new AppCoreConsentManager(appCoreComponentParam);
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    this.accountsProvider = new AppCoreAccountsProvider(appCoreComponentParam);
    // Assigned just after accountsProvider, which it needs; the same adapter is reused later by
    // LogoutViewModel's factory.
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);
    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    this.fsPayMigrationProvider = new AppCoreFsPayMigrationProvider(appCoreComponentParam);
    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    this.userPreferencesProvider = new AppCoreUserPreferences(appCoreComponentParam);
    this.editUserDataViewModelProvider = EditUserDataViewModel_Factory.create(provideSessionManagerProvider, profileProvider, analyticsProvider);
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider = LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    this.applicationProvider = new AppCoreApplication(appCoreComponentParam);
    this.firebaseStorageProvider = new AppCoreFirebaseStorageProvider(appCoreComponentParam);
    this.adjustParamsCacheProvider = new AppCoreAdjustParamsCache(appCoreComponentParam);
    this.serverInfoProvider = new AppCoreServerInfoProvider(appCoreComponentParam);
    this.voucherProvider = new AppCoreVoucherProvider(appCoreComponentParam);
    // Needs eight providers; the five assigned on the lines just above exist only for this
    // factory, while remote config, analytics and user preferences are shared with others.
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    this.fsPayProvider = new AppCoreFsPayProvider(appCoreComponentParam);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    // Uses fsPayProvider, assigned two lines earlier, together with the shared session manager
    // provider.
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  /**
   * The one injection target this component offers; the returned instance from the helper is
   * discarded.
   */
  @Override
  public void inject(PreLoginActivity activity) {
    injectPreLoginActivity(activity);
  }

  private PreLoginActivity injectPreLoginActivity(PreLoginActivity instance) {
    // Sets the activity's view-model factory field to a freshly built ViewModelInjectFactory, so
    // each injected activity gets its own factory over the shared providers.
    PreLoginActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Collects the one required dependency before construction; a Builder can call build more than
   * once, and each call creates a separate component.
   */
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      // A null argument is rejected at once with a NullPointerException, so a null never reaches
      // build.
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public PreLoginComponent build() {
      // If appCoreComponent was never set, this fails with an IllegalStateException instead of
      // letting a null component into initialize.
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerPreLoginComponent(appCoreComponent);
    }
  }

  /**
   * Each AppCore adapter class below follows the same pattern: it holds the AppCoreComponent and
   * forwards get() to one accessor on it. Nothing is cached here, so whether repeated get() calls
   * return the same object depends on AppCoreComponent.
   */
  private static class AppCoreTokenManager implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreTokenManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      // checkNotNullFromComponent throws NullPointerException if the accessor returns null; here
      // that affects the Profile, Login, ChangePassword and Logout view models, the four that take
      // this provider.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }

  /**
   * Backs provideSessionManagerProvider; a failure in this accessor breaks all ten view models
   * that depend on the session manager.
   */
  private static class AppCoreSessionManager implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreSessionManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  /**
   * Read by the ProfileViewModel and AddEmailViewModel factories only.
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
   * Backs the profile source used by nine view-model factories.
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
   * Used by the ProfileViewModel and LogoutViewModel factories.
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
   * Used by the ProfileViewModel, LpnListViewModel and LpnEditViewModel factories.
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
   * Used by the Profile, NewPaymentMethod and SubscriptionScreen view-model factories.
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
   * Forwards to the accessor spelled consentCachemanager, with a lowercase m, which is the name
   * AppCoreComponent exposes; used for registration, login and the auth controller.
   */
  private static class AppCoreConsentCacheManager implements Provider<ConsentCacheManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreConsentCacheManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager());
    }
  }

  /**
   * Its value reaches RegisterViewModel directly and LoginViewModel indirectly through the inline
   * ConsentProvider factory.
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
   * Backs the analytics provider passed to eight view-model factories.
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
   * Only LoginViewModel's factory takes this provider.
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
   * Its only consumer is the ConsentProvider factory created inside LoginViewModel's wiring.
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
   * Only AuthControllerViewModel's factory takes this provider.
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
   * Shared by the PreLoginViewModel and LogoutViewModel factories.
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
   * Sole input to MandateMigrationViewModel's factory.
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
   * Used only by SubscriptionScreenViewModel's factory.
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
   * Supplies the Android Application only to SubscriptionScreenViewModel's factory.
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
   * One of the five providers that only SubscriptionScreenViewModel uses.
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
   * Also exclusive to SubscriptionScreenViewModel's wiring.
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
   * Also exclusive to SubscriptionScreenViewModel's wiring.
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
   * The last of the providers used only by SubscriptionScreenViewModel.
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
   * Backs fsPayProvider, read by the DkvPaymentMethodViewModel and FsPaymentViewModel factories.
   */
  private static class AppCoreFsPayProvider implements Provider<FsPayProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreFsPayProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayProvider get() {
      // As with every adapter here, a null from the accessor becomes a NullPointerException the
      // moment either payment view model is created.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());
    }
  }
}
