/*
 * Wires an activity and two fragments in the logout flow to their dependencies, using services
 * taken from an AppCoreComponent that callers must pass to the Builder. The constructor runs
 * initialize once. initialize wraps each needed AppCoreComponent accessor in a small Provider
 * adapter and passes those adapters into ViewModel factories, storing everything in fields. Each
 * inject call builds a new ViewModelInjectFactory over a map from ViewModel class to provider and
 * hands it to the target; the activity also gets Analytics. The adapters reach AppCoreComponent
 * only inside get, so a null returned by the core component surfaces there, not during wiring.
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
import com.talvabex.profile.logout.LogoutActivity;
import com.talvabex.profile.logout.LogoutActivity_MembersInjector;
import com.talvabex.profile.logout.LogoutMultipleFragment;
import com.talvabex.profile.logout.LogoutMultipleFragment_MembersInjector;
import com.talvabex.profile.logout.LogoutSingleFragment;
import com.talvabex.profile.logout.LogoutSingleFragment_MembersInjector;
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
 * Unchecked and raw-type warnings are suppressed because mapOfClassOfAndProviderOfViewModel casts
 * each typed provider, such as Provider<ProfileViewModel>, to a raw Provider. Java generics do not
 * treat Provider<ProfileViewModel> as a Provider<ViewModel>, so the map cannot be filled without
 * these casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLogoutComponent implements LogoutComponent {
  // Kept past initialize because injectLogoutActivity calls analytics() on it directly at inject
  // time, rather than going through analyticsProvider.
  private final AppCoreComponent appCoreComponent;

  // All Provider fields below stay null until initialize assigns them. They are never reassigned
  // after that, so every injection made by this component shares the same provider objects.
  private Provider<TokenManager> tokenManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  private Provider<ProfileProvider> profileProvider;

  private Provider<LogoutProvider> logoutProvider;

  private Provider<LpnManager> lpnManagerProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  // The twenty ViewModel provider fields (this one, registerViewModelProvider and so on) are the
  // values in the class-to-provider map. A ViewModel that gets a field but no put in that map
  // cannot be reached through the injected factory.
  private Provider<ProfileViewModel> profileViewModelProvider;

  // The odd casing matches the AppCoreComponent accessor consentCachemanager() that its adapter
  // calls. It feeds the Register, Login and AuthController view models.
  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  private Provider<PublicService> publicServiceProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<LoginProvider> loginProvider;

  private Provider<UserService> userServiceProvider;

  // Unlike its neighbours, this field is not an adapter over AppCoreComponent.
  // ConsentProvider_Factory builds it from publicServiceProvider and userServiceProvider.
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

  // Of the providers from here to userPreferencesProvider, only the subscription screen factory
  // uses any of them.
  private Provider<Application> applicationProvider;

  private Provider<FirebaseStorageProvider> firebaseStorageProvider;

  private Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private Provider<ServerInfoProvider> serverInfoProvider;

  private Provider<VoucherProvider> voucherProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<SubscriptionScreenViewModel> subscriptionScreenViewModelProvider;

  private Provider<FsPayProvider> fsPayProvider;

  private Provider<DkvPaymentMethodViewModel> dkvPaymentMethodViewModelProvider;

  private Provider<FsPaymentViewModel> fsPaymentViewModelProvider;

  private Provider<InvoicesViewModel> invoicesViewModelProvider;

  // Private, so the only way in is Builder.build, which has already rejected a null or unset
  // AppCoreComponent. The field is stored before initialize runs, though initialize itself works
  // only from the parameter.
  private DaggerLogoutComponent(AppCoreComponent appCoreComponentParam) {
    this.appCoreComponent = appCoreComponentParam;
    // Runs inside the constructor so every provider field is set before any inject method can be
    // called on the finished component.
    initialize(appCoreComponentParam);

  }

  // Callers must call appCoreComponent(...) on the returned Builder before build(), or build
  // throws.
  public static Builder builder() {
    return new Builder();
  }

  // Builds a new map on every call, so each injection gets its own map. The 20 passed to
  // newMapBuilder is the expected entry count and matches the twenty puts that follow. Adding a
  // ViewModel means adding its field, creating it in initialize, adding a put here and raising
  // this count to match.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(RegisterViewModel.class, (Provider) registerViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(PaymentMethodListViewModel.class, (Provider) paymentMethodListViewModelProvider).put(NewPaymentMethodViewModel.class, (Provider) newPaymentMethodViewModelProvider).put(AuthControllerViewModel.class, (Provider) authControllerViewModelProvider).put(PreLoginViewModel.class, (Provider) preLoginViewModelProvider).put(AddEmailViewModel.class, (Provider) addEmailViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider).put(SubscriptionSuccessViewModel.class, (Provider) subscriptionSuccessViewModelProvider).put(MandateMigrationViewModel.class, (Provider) mandateMigrationViewModelProvider).put(LogoutViewModel.class, (Provider) logoutViewModelProvider).put(EditUserDataViewModel.class, (Provider) editUserDataViewModelProvider).put(LpnListViewModel.class, (Provider) lpnListViewModelProvider).put(LpnEditViewModel.class, (Provider) lpnEditViewModelProvider).put(SubscriptionScreenViewModel.class, (Provider) subscriptionScreenViewModelProvider).put(DkvPaymentMethodViewModel.class, (Provider) dkvPaymentMethodViewModelProvider).put(FsPaymentViewModel.class, (Provider) fsPaymentViewModelProvider).put(InvoicesViewModel.class, (Provider) invoicesViewModelProvider).build();
  }

  // Not cached. Each inject call creates a separate ViewModelInjectFactory, but all of them read
  // the same provider fields, so they differ only as objects.
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  // Order matters here. Each factory receives whatever its argument fields hold at the moment
  // create is called. For example, ProfileViewModel_Factory.create takes seven providers assigned
  // just before it. If that line were moved to the top, it would be handed seven null fields. Any
  // new dependency must be assigned above the first factory that uses it.
  @SuppressWarnings("unchecked")
  private void initialize(final AppCoreComponent appCoreComponentParam) {
    // TokenManager is shared by the Profile, Login, ChangePassword and Logout view models.
    this.tokenManagerProvider = new ComponentTokenManager(appCoreComponentParam);
    this.provideSessionManagerProvider = new ComponentSessionManager(appCoreComponentParam);
    this.sessionCacheManagerProvider = new ComponentSessionCacheManager(appCoreComponentParam);
    this.profileProvider = new ComponentProfileProvider(appCoreComponentParam);
    this.logoutProvider = new ComponentLogoutProvider(appCoreComponentParam);
    this.lpnManagerProvider = new ComponentLpnManager(appCoreComponentParam);
    this.remoteConfigManagerProvider = new ComponentRemoteConfigManager(appCoreComponentParam);
    // Needs all seven providers assigned on the lines just above it. This is the only factory that
    // uses all of tokenManager, sessionCacheManager and logout together.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new ComponentConsentCacheManager(appCoreComponentParam);
    this.publicServiceProvider = new ComponentPublicService(appCoreComponentParam);
    this.analyticsProvider = new ComponentAnalytics(appCoreComponentParam);
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new ComponentLoginProvider(appCoreComponentParam);
    this.userServiceProvider = new ComponentUserService(appCoreComponentParam);
    // Must come after publicServiceProvider and userServiceProvider are set, since it is built
    // from both. Of the factories set up in initialize, only LoginViewModel consumes it.
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    // The largest consumer after ProfileViewModel. It depends on consentProvider, so it has to
    // stay below the line that creates that provider.
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    this.consentManagerProvider = new ComponentConsentManager(appCoreComponentParam);
    // Also reuses consentCachemanagerProvider, which must stay assigned earlier in initialize, as
    // it is.
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    this.accountsProvider = new ComponentAccountsProvider(appCoreComponentParam);
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);
    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    this.fsPayMigrationProvider = new ComponentFsPayMigrationProvider(appCoreComponentParam);
    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    // The logout screens' own view model draws on token, session, accounts and logout providers,
    // all assigned above. The accounts provider was created for PreLoginViewModel and is shared
    // here.
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    this.editUserDataViewModelProvider = EditUserDataViewModel_Factory.create(provideSessionManagerProvider, profileProvider, analyticsProvider);
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider = LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    // This adapter and the next five exist only for SubscriptionScreenViewModel, which needs all
    // eight of its arguments assigned before its create call.
    this.applicationProvider = new ComponentApplication(appCoreComponentParam);
    this.firebaseStorageProvider = new ComponentFirebaseStorageProvider(appCoreComponentParam);
    this.adjustParamsCacheProvider = new ComponentAdjustParamsCache(appCoreComponentParam);
    this.serverInfoProvider = new ComponentServerInfoProvider(appCoreComponentParam);
    this.voucherProvider = new ComponentVoucherProvider(appCoreComponentParam);
    this.userPreferencesProvider = new ComponentUserPreferences(appCoreComponentParam);
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    // Shared by DkvPaymentMethodViewModel and FsPaymentViewModel, so it is created once just
    // before both.
    this.fsPayProvider = new ComponentFsPayProvider(appCoreComponentParam);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  @Override
  public void inject(LogoutActivity activity) {
    injectLogoutActivity(activity);
  }

  @Override
  public void inject(LogoutSingleFragment fragment) {
    injectLogoutSingleFragment(fragment);
  }

  @Override
  public void inject(LogoutMultipleFragment fragment) {
    injectLogoutMultipleFragment(fragment);
  }

  // Fetches Analytics from appCoreComponent right away, not through analyticsProvider. A null from
  // analytics() therefore makes checkNotNullFromComponent throw NullPointerException during
  // injection, before the factory is set.
  private LogoutActivity injectLogoutActivity(LogoutActivity instance) {
    LogoutActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    // A new factory is made for this activity; the fragments each get their own from their own
    // inject calls.
    LogoutActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  // Same as the activity path minus the analytics member, so a null from the core component cannot
  // fail here at inject time. It can only fail later, inside a provider's get.
  private LogoutSingleFragment injectLogoutSingleFragment(LogoutSingleFragment instance) {
    LogoutSingleFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  private LogoutMultipleFragment injectLogoutMultipleFragment(LogoutMultipleFragment instance) {
    LogoutMultipleFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  // Collects the single required dependency. build() can be called more than once; each call
  // yields a separate component with its own provider fields.
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      // Rejects null right away with NullPointerException, so a bad argument fails where it is
      // passed, not later in build().
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public LogoutComponent build() {
      // Throws IllegalStateException if appCoreComponent(...) was never called. That is the only
      // case left, since null was already rejected on set.
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerLogoutComponent(appCoreComponent);
    }
  }

  // Each adapter below holds the core component and calls the matching accessor on every get,
  // caching nothing. Whether two gets return the same object therefore depends on
  // AppCoreComponent. A null result throws NullPointerException from checkNotNullFromComponent.
  // This one serves the Dkv and FsPayment view models.
  private static class ComponentFsPayProvider implements Provider<FsPayProvider> {
    private final AppCoreComponent appCoreComponent;

    ComponentFsPayProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());
    }
  }

  // Read only by the subscription screen factory. The null check happens when that view model is
  // built, not at wiring time.
  private static class ComponentUserPreferences implements Provider<UserPreferences> {
    private final AppCoreComponent appCoreComponent;

    ComponentUserPreferences(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userPreferences());
    }
  }

  // Consumed only by SubscriptionScreenViewModel, through voucherProvider.
  private static class ComponentVoucherProvider implements Provider<VoucherProvider> {
    private final AppCoreComponent appCoreComponent;

    ComponentVoucherProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public VoucherProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.voucherProvider());
    }
  }

  // Consumed only by SubscriptionScreenViewModel, through serverInfoProvider.
  private static class ComponentServerInfoProvider implements Provider<ServerInfoProvider> {
    private final AppCoreComponent appCoreComponent;

    ComponentServerInfoProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ServerInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.serverInfoProvider());
    }
  }

  // Consumed only by SubscriptionScreenViewModel, through adjustParamsCacheProvider.
  private static class ComponentAdjustParamsCache implements Provider<AdjustParamsCache> {
    private final AppCoreComponent appCoreComponent;

    ComponentAdjustParamsCache(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AdjustParamsCache get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.adjustParamsCache());
    }
  }

  // Consumed only by SubscriptionScreenViewModel, through firebaseStorageProvider.
  private static class ComponentFirebaseStorageProvider implements Provider<FirebaseStorageProvider> {
    private final AppCoreComponent appCoreComponent;

    ComponentFirebaseStorageProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FirebaseStorageProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.firebaseStorageProvider());
    }
  }

  // Supplies the Application to SubscriptionScreenViewModel only. It is the one dependency here
  // typed as an Android platform class rather than an app type.
  private static class ComponentApplication implements Provider<Application> {
    private final AppCoreComponent appCoreComponent;

    ComponentApplication(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.application());
    }
  }

  // The sole input of MandateMigrationViewModel, so a null from fsPayMigrationProvider() fails
  // that view model's creation.
  private static class ComponentFsPayMigrationProvider implements Provider<FsPayMigrationProvider> {
    private final AppCoreComponent appCoreComponent;

    ComponentFsPayMigrationProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayMigrationProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayMigrationProvider());
    }
  }

  // Shared by PreLoginViewModel and LogoutViewModel.
  private static class ComponentAccountsProvider implements Provider<AccountsProvider> {
    private final AppCoreComponent appCoreComponent;

    ComponentAccountsProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AccountsProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.accountsProvider());
    }
  }

  // Feeds AuthControllerViewModel only; consent caching goes through ComponentConsentCacheManager
  // instead.
  private static class ComponentConsentManager implements Provider<ConsentManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentConsentManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentManager());
    }
  }

  // Not given to any view model directly. It only flows into ConsentProvider_Factory alongside
  // PublicService.
  private static class ComponentUserService implements Provider<UserService> {
    private final AppCoreComponent appCoreComponent;

    ComponentUserService(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userService());
    }
  }

  // Used by LoginViewModel alone.
  private static class ComponentLoginProvider implements Provider<LoginProvider> {
    private final AppCoreComponent appCoreComponent;

    ComponentLoginProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LoginProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.loginProvider());
    }
  }

  // Feeds eight view model factories. LogoutActivity does not use this adapter;
  // injectLogoutActivity calls analytics() itself.
  private static class ComponentAnalytics implements Provider<Analytics> {
    private final AppCoreComponent appCoreComponent;

    ComponentAnalytics(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.analytics());
    }
  }

  // Shared by RegisterViewModel and the locally built ConsentProvider.
  private static class ComponentPublicService implements Provider<PublicService> {
    private final AppCoreComponent appCoreComponent;

    ComponentPublicService(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public PublicService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.publicService());
    }
  }

  // Calls the accessor consentCachemanager() as spelled on AppCoreComponent, for Register, Login
  // and AuthController.
  private static class ComponentConsentCacheManager implements Provider<ConsentCacheManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentConsentCacheManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager());
    }
  }

  // Shared by the Profile, NewPaymentMethod and SubscriptionScreen view models.
  private static class ComponentRemoteConfigManager implements Provider<RemoteConfigManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentRemoteConfigManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.remoteConfigManager());
    }
  }

  // Shared by ProfileViewModel and both LPN view models, list and edit.
  private static class ComponentLpnManager implements Provider<LpnManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentLpnManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LpnManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.lpnManager());
    }
  }

  // Used by ProfileViewModel and LogoutViewModel.
  private static class ComponentLogoutProvider implements Provider<LogoutProvider> {
    private final AppCoreComponent appCoreComponent;

    ComponentLogoutProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LogoutProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.logoutProvider());
    }
  }

  // The most widely used adapter, passed to nine view model factories. A null from
  // profileProvider() would break all of those screens when their view models are requested.
  private static class ComponentProfileProvider implements Provider<ProfileProvider> {
    private final AppCoreComponent appCoreComponent;

    ComponentProfileProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ProfileProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider());
    }
  }

  // Used by ProfileViewModel and AddEmailViewModel.
  private static class ComponentSessionCacheManager implements Provider<SessionCacheManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentSessionCacheManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager());
    }
  }

  // Calls provideSessionManager(), not a sessionManager() accessor. Its result reaches ten view
  // model factories.
  private static class ComponentSessionManager implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentSessionManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  // Last adapter. It is assigned first in initialize because ProfileViewModel_Factory, the first
  // factory created, needs it.
  private static class ComponentTokenManager implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentTokenManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }
}
