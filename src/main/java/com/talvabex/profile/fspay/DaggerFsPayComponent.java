/*
 * Connects the profile and payment screens to services that an AppCoreComponent exposes, through
 * javax.inject Provider objects in the Dagger style. A caller gets a Builder from builder(), sets
 * the AppCoreComponent and calls build(). The constructor runs initialize once, which fills every
 * provider field in dependency order. Each nested Get class asks the AppCoreComponent for one
 * service each time get() is called, and the view model factories combine those providers. Either
 * inject method hands its fragment a ViewModelInjectFactory backed by a map of twenty view model
 * classes to their providers; the account fragment also receives Analytics.
 */
package com.talvabex.profile.fspay;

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
 * The raw-type and unchecked warnings come from the (Provider) casts in
 * mapOfClassOfAndProviderOfViewModel, where each typed view model provider is widened to
 * Provider<ViewModel>.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFsPayComponent implements FsPayComponent {
  // Kept after initialize because injectFsPayPaymentAccountFragment calls analytics() on it
  // directly at injection time instead of going through analyticsProvider.
  private final AppCoreComponent appCoreComponent;

  // The provider fields are assigned only in initialize, which the constructor calls, so none is
  // null once build() returns. Several are shared by more than one view model factory, so changing
  // one affects every view model built from it.
  private Provider<TokenManager> tokenManagerProvider;

  // Passed to ten of the twenty view model factories, more than any other provider here.
  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  private Provider<ProfileProvider> profileProvider;

  private Provider<LogoutProvider> logoutProvider;

  private Provider<LpnManager> lpnManagerProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  private Provider<PublicService> publicServiceProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<LoginProvider> loginProvider;

  private Provider<UserService> userServiceProvider;

  // The only dependency assembled in this component rather than read from AppCoreComponent:
  // ConsentProvider_Factory combines publicServiceProvider and userServiceProvider, and the result
  // feeds LoginViewModel alone.
  private Provider<ConsentProvider> consentProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<PaymentMethodListViewModel> paymentMethodListViewModelProvider;

  private Provider<NewPaymentMethodViewModel> newPaymentMethodViewModelProvider;

  private Provider<ConsentManager> consentManagerProvider;

  private Provider<AuthControllerViewModel> authControllerViewModelProvider;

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

  // This provider and the five fields after it are used only by
  // SubscriptionScreenViewModel_Factory.
  private Provider<Application> applicationProvider;

  private Provider<FirebaseStorageProvider> firebaseStorageProvider;

  private Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private Provider<ServerInfoProvider> serverInfoProvider;

  private Provider<VoucherProvider> voucherProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<SubscriptionScreenViewModel> subscriptionScreenViewModelProvider;

  // Shared by the DkvPaymentMethodViewModel and FsPaymentViewModel factories.
  private Provider<FsPayProvider> fsPayProvider;

  private Provider<DkvPaymentMethodViewModel> dkvPaymentMethodViewModelProvider;

  // FsPaymentViewModel and its factory are in this package, so they need no import.
  private Provider<FsPaymentViewModel> fsPaymentViewModelProvider;

  private Provider<InvoicesViewModel> invoicesViewModelProvider;

  // Private, so instances come only from Builder.build(), which has already rejected a missing
  // AppCoreComponent. The constructor stores the component and then fills all providers.
  private DaggerFsPayComponent(AppCoreComponent appCoreComponentParam) {
    this.appCoreComponent = appCoreComponentParam;
    initialize(appCoreComponentParam);

  }

  // Each call returns a new, empty Builder. Nothing is shared between builders or between the
  // components they build.
  public static Builder builder() {
    return new Builder();
  }

  // Creates a new map on every call from the provider fields already set by initialize. The size
  // hint 20 matches the twenty put calls. Adding a view model means adding its field, creating it
  // in initialize, adding a put here and raising the hint. The casts are needed because each field
  // is typed by its own view model class.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(RegisterViewModel.class, (Provider) registerViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(PaymentMethodListViewModel.class, (Provider) paymentMethodListViewModelProvider).put(NewPaymentMethodViewModel.class, (Provider) newPaymentMethodViewModelProvider).put(AuthControllerViewModel.class, (Provider) authControllerViewModelProvider).put(PreLoginViewModel.class, (Provider) preLoginViewModelProvider).put(AddEmailViewModel.class, (Provider) addEmailViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider).put(SubscriptionSuccessViewModel.class, (Provider) subscriptionSuccessViewModelProvider).put(MandateMigrationViewModel.class, (Provider) mandateMigrationViewModelProvider).put(LogoutViewModel.class, (Provider) logoutViewModelProvider).put(EditUserDataViewModel.class, (Provider) editUserDataViewModelProvider).put(LpnListViewModel.class, (Provider) lpnListViewModelProvider).put(LpnEditViewModel.class, (Provider) lpnEditViewModelProvider).put(SubscriptionScreenViewModel.class, (Provider) subscriptionScreenViewModelProvider).put(DkvPaymentMethodViewModel.class, (Provider) dkvPaymentMethodViewModelProvider).put(FsPaymentViewModel.class, (Provider) fsPaymentViewModelProvider).put(InvoicesViewModel.class, (Provider) invoicesViewModelProvider).build();
  }

  // Returns a new factory and map on each call, so each fragment injection gets its own instance.
  // The providers inside are still the shared fields of this component.
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  // The order of assignments matters. Every factory call reads fields set on earlier lines. For
  // example, consentProvider needs publicServiceProvider and userServiceProvider, so moving that
  // line above either one would pass a null provider into ConsentProvider_Factory.
  @SuppressWarnings("unchecked")
  private void initialize(final AppCoreComponent appCoreComponentParam) {
    // Creating a Get wrapper only stores the component reference. No AppCoreComponent accessor
    // runs until get() is called on the wrapper.
    this.tokenManagerProvider = new GetTokenManager(appCoreComponentParam);
    this.provideSessionManagerProvider = new GetSessionManager(appCoreComponentParam);
    this.sessionCacheManagerProvider = new GetSessionCacheManager(appCoreComponentParam);
    this.profileProvider = new GetProfileProvider(appCoreComponentParam);
    this.logoutProvider = new GetLogoutProvider(appCoreComponentParam);
    this.lpnManagerProvider = new GetLpnManager(appCoreComponentParam);
    this.remoteConfigManagerProvider = new GetRemoteConfigManager(appCoreComponentParam);
    // Seven providers are passed in the parameter order of ProfileViewModel_Factory.create.
    // Swapping two of the same type would compile and silently change which dependency goes where.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new GetConsentCacheManager(appCoreComponentParam);
    this.publicServiceProvider = new GetPublicService(appCoreComponentParam);
    this.analyticsProvider = new GetAnalytics(appCoreComponentParam);
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new GetLoginProvider(appCoreComponentParam);
    this.userServiceProvider = new GetUserService(appCoreComponentParam);
    // publicServiceProvider (set above) and userServiceProvider (set on the previous line) must
    // both exist before this call.
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    this.consentManagerProvider = new GetConsentManager(appCoreComponentParam);
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    this.accountsProvider = new GetAccountsProvider(appCoreComponentParam);
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);
    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    this.fsPayMigrationProvider = new GetFsPayMigrationProvider(appCoreComponentParam);
    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    this.editUserDataViewModelProvider = EditUserDataViewModel_Factory.create(provideSessionManagerProvider, profileProvider, analyticsProvider);
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider = LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    this.applicationProvider = new GetApplication(appCoreComponentParam);
    this.firebaseStorageProvider = new GetFirebaseStorageProvider(appCoreComponentParam);
    this.adjustParamsCacheProvider = new GetAdjustParamsCache(appCoreComponentParam);
    this.serverInfoProvider = new GetServerInfoProvider(appCoreComponentParam);
    this.voucherProvider = new GetVoucherProvider(appCoreComponentParam);
    this.userPreferencesProvider = new GetUserPreferences(appCoreComponentParam);
    // The widest factory here, taking eight providers; six of them serve no other view model.
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    this.fsPayProvider = new GetFsPayProvider(appCoreComponentParam);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    // Reuses the fsPayProvider from the line above, so it must stay after that assignment.
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  // Delegates to the private injector and discards its return value.
  @Override
  public void inject(FsPayPaymentAccountFragment fsPayPaymentAccountFragment) {
    injectFsPayPaymentAccountFragment(fsPayPaymentAccountFragment);
  }

  @Override
  public void inject(CreditCardMandateFragment creditCardMandateFragment) {
    injectCreditCardMandateFragment(creditCardMandateFragment);
  }

  // First sets Analytics, read from appCoreComponent.analytics() at this moment and null-checked
  // by checkNotNullFromComponent, then sets a newly built ViewModelInjectFactory. A null
  // analytics() result throws before the view model factory is set.
  private FsPayPaymentAccountFragment injectFsPayPaymentAccountFragment(
      FsPayPaymentAccountFragment instance) {
    FsPayPaymentAccountFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    FsPayPaymentAccountFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  // This fragment receives only the view model factory. Analytics is not injected here.
  private CreditCardMandateFragment injectCreditCardMandateFragment(
      CreditCardMandateFragment instance) {
    CreditCardMandateFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  // Collects the one required dependency. build() refuses to proceed until it is set.
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws at once on a null argument instead of failing later in build(). Calling
     * this again replaces the earlier component.
     */
    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when appCoreComponent was never set.
     * Otherwise each call builds a separate component with its own provider fields.
     */
    public FsPayComponent build() {
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerFsPayComponent(appCoreComponent);
    }
  }

  // Supplies FsPayProvider to the DkvPaymentMethodViewModel and FsPaymentViewModel factories.
  private static class GetFsPayProvider implements Provider<FsPayProvider> {
    private final AppCoreComponent appCoreComponent;

    GetFsPayProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    /**
     * Nothing is cached here, so every get() reaches fsPayProvider() on the component again.
     * checkNotNullFromComponent turns a null result into a NullPointerException at the point of
     * use.
     */
    @Override
    public FsPayProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());
    }
  }

  // Feeds only SubscriptionScreenViewModel, and calls userPreferences() again on each get().
  private static class GetUserPreferences implements Provider<UserPreferences> {
    private final AppCoreComponent appCoreComponent;

    GetUserPreferences(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userPreferences());
    }
  }

  // Wraps voucherProvider() for SubscriptionScreenViewModel alone.
  private static class GetVoucherProvider implements Provider<VoucherProvider> {
    private final AppCoreComponent appCoreComponent;

    GetVoucherProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public VoucherProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.voucherProvider());
    }
  }

  // Wraps serverInfoProvider() for SubscriptionScreenViewModel alone.
  private static class GetServerInfoProvider implements Provider<ServerInfoProvider> {
    private final AppCoreComponent appCoreComponent;

    GetServerInfoProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ServerInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.serverInfoProvider());
    }
  }

  // Wraps adjustParamsCache() for SubscriptionScreenViewModel alone.
  private static class GetAdjustParamsCache implements Provider<AdjustParamsCache> {
    private final AppCoreComponent appCoreComponent;

    GetAdjustParamsCache(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AdjustParamsCache get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.adjustParamsCache());
    }
  }

  // Wraps firebaseStorageProvider() for SubscriptionScreenViewModel alone.
  private static class GetFirebaseStorageProvider implements Provider<FirebaseStorageProvider> {
    private final AppCoreComponent appCoreComponent;

    GetFirebaseStorageProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FirebaseStorageProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.firebaseStorageProvider());
    }
  }

  // Exposes the Application held by AppCoreComponent, with the same null check. Only
  // SubscriptionScreenViewModel uses it.
  private static class GetApplication implements Provider<Application> {
    private final AppCoreComponent appCoreComponent;

    GetApplication(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.application());
    }
  }

  // The sole dependency of MandateMigrationViewModel.
  private static class GetFsPayMigrationProvider implements Provider<FsPayMigrationProvider> {
    private final AppCoreComponent appCoreComponent;

    GetFsPayMigrationProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayMigrationProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayMigrationProvider());
    }
  }

  // Used by PreLoginViewModel and LogoutViewModel.
  private static class GetAccountsProvider implements Provider<AccountsProvider> {
    private final AppCoreComponent appCoreComponent;

    GetAccountsProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AccountsProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.accountsProvider());
    }
  }

  // Used only by AuthControllerViewModel.
  private static class GetConsentManager implements Provider<ConsentManager> {
    private final AppCoreComponent appCoreComponent;

    GetConsentManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentManager());
    }
  }

  // Not passed to any view model factory directly. Its only consumer is ConsentProvider_Factory in
  // initialize.
  private static class GetUserService implements Provider<UserService> {
    private final AppCoreComponent appCoreComponent;

    GetUserService(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userService());
    }
  }

  // The only provider LoginViewModel gets its login service from.
  private static class GetLoginProvider implements Provider<LoginProvider> {
    private final AppCoreComponent appCoreComponent;

    GetLoginProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LoginProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.loginProvider());
    }
  }

  // Feeds eight view model factories. The account fragment's injection bypasses this wrapper and
  // calls analytics() itself, with the same null check.
  private static class GetAnalytics implements Provider<Analytics> {
    private final AppCoreComponent appCoreComponent;

    GetAnalytics(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.analytics());
    }
  }

  // Used by RegisterViewModel and by ConsentProvider_Factory.
  private static class GetPublicService implements Provider<PublicService> {
    private final AppCoreComponent appCoreComponent;

    GetPublicService(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public PublicService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.publicService());
    }
  }

  // Reads consentCachemanager() for the Register, Login and AuthController view models.
  private static class GetConsentCacheManager implements Provider<ConsentCacheManager> {
    private final AppCoreComponent appCoreComponent;

    GetConsentCacheManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager());
    }
  }

  // Used by the Profile, NewPaymentMethod and SubscriptionScreen view models.
  private static class GetRemoteConfigManager implements Provider<RemoteConfigManager> {
    private final AppCoreComponent appCoreComponent;

    GetRemoteConfigManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.remoteConfigManager());
    }
  }

  // Used by the Profile, LpnList and LpnEdit view models.
  private static class GetLpnManager implements Provider<LpnManager> {
    private final AppCoreComponent appCoreComponent;

    GetLpnManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LpnManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.lpnManager());
    }
  }

  // Used by the Profile and Logout view models.
  private static class GetLogoutProvider implements Provider<LogoutProvider> {
    private final AppCoreComponent appCoreComponent;

    GetLogoutProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LogoutProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.logoutProvider());
    }
  }

  // Feeds nine view model factories, so an accessor that returns null here breaks most profile
  // screens when their view models are created.
  private static class GetProfileProvider implements Provider<ProfileProvider> {
    private final AppCoreComponent appCoreComponent;

    GetProfileProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ProfileProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider());
    }
  }

  // Used by the Profile and AddEmail view models.
  private static class GetSessionCacheManager implements Provider<SessionCacheManager> {
    private final AppCoreComponent appCoreComponent;

    GetSessionCacheManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager());
    }
  }

  // The class and field names differ from the accessor it calls, provideSessionManager(). This
  // wrapper backs the ten factories that take provideSessionManagerProvider.
  private static class GetSessionManager implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    GetSessionManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  // Used by the Profile, Login, ChangePassword and Logout view models.
  private static class GetTokenManager implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    GetTokenManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }
}
