/*
 * Wires the user-data editing screens to services that all come from an AppCoreComponent. Each
 * service is reached through a small Provider wrapper, and those wrappers feed the providers of
 * twenty view-model classes. The Builder requires the AppCoreComponent, and the constructor runs
 * initialize once to fill every provider field in dependency order. Each inject call then hands
 * the activity or fragment a new ViewModelInjectFactory backed by a class-to-provider map, so any
 * injected screen can obtain any of the twenty view models, not only the editing one. The wrapper
 * classes call AppCoreComponent only when their get runs.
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
import com.talvabex.profile.pricing.SubscriptionSuccessViewModel;
import com.talvabex.profile.pricing.SubscriptionSuccessViewModel_Factory;
import com.talvabex.profile.userdata.EditUserDataActivity;
import com.talvabex.profile.userdata.EditUserDataActivity_MembersInjector;
import com.talvabex.profile.userdata.EditUserDataAddressFragment;
import com.talvabex.profile.userdata.EditUserDataAddressFragment_MembersInjector;
import com.talvabex.profile.userdata.EditUserDataNameFragment;
import com.talvabex.profile.userdata.EditUserDataNameFragment_MembersInjector;
import com.talvabex.profile.userdata.EditUserDataViewModel;
import com.talvabex.profile.userdata.EditUserDataViewModel_Factory;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes warnings come from casting each typed view-model provider to a raw
 * Provider when it goes into the map.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEditUserDataComponent implements EditUserDataComponent {
  // The view-model provider fields hold Dagger factories, which build an instance from their
  // captured dependency providers on each get; the service fields hold wrapper classes that
  // delegate to AppCoreComponent.
  private Provider<AddEmailViewModel> addEmailViewModelProvider;

  private Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<Application> applicationProvider;

  private Provider<AuthControllerViewModel> authControllerViewModelProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  private Provider<ConsentManager> consentManagerProvider;

  // Unlike its neighbours, this provider is not taken from AppCoreComponent; initialize builds it
  // here from the public-service and user-service providers.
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

  // The field name follows the AppCoreComponent accessor provideSessionManager, which its wrapper
  // calls.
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

  // Although declared last, it is assigned in the middle of initialize, before the two view models
  // that need it.
  private Provider<AccountsProvider> accountsProvider;

  // Because initialize runs here and nowhere else, every provider field is set before any inject
  // method can read it.
  private DaggerEditUserDataComponent(AppCoreComponent appCoreComponentParam) {

    initialize(appCoreComponentParam);

  }

  // Callers must pass an AppCoreComponent to the returned builder before calling build, or build
  // fails.
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    // The map gets exactly twenty entries, matching the expected size passed to newMapBuilder. The
    // raw Provider casts are needed because Provider<ProfileViewModel> is not a
    // Provider<ViewModel> in Java generics. The map is rebuilt on every call, but each entry
    // points at the same provider field, so all maps share one set of factories. A new view model
    // needs a field, an assignment in initialize and an entry here, or the factory will not know
    // its class.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(RegisterViewModel.class, (Provider) registerViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(PaymentMethodListViewModel.class, (Provider) paymentMethodListViewModelProvider).put(NewPaymentMethodViewModel.class, (Provider) newPaymentMethodViewModelProvider).put(AuthControllerViewModel.class, (Provider) authControllerViewModelProvider).put(PreLoginViewModel.class, (Provider) preLoginViewModelProvider).put(AddEmailViewModel.class, (Provider) addEmailViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider).put(SubscriptionSuccessViewModel.class, (Provider) subscriptionSuccessViewModelProvider).put(MandateMigrationViewModel.class, (Provider) mandateMigrationViewModelProvider).put(LogoutViewModel.class, (Provider) logoutViewModelProvider).put(EditUserDataViewModel.class, (Provider) editUserDataViewModelProvider).put(LpnListViewModel.class, (Provider) lpnListViewModelProvider).put(LpnEditViewModel.class, (Provider) lpnEditViewModelProvider).put(SubscriptionScreenViewModel.class, (Provider) subscriptionScreenViewModelProvider).put(DkvPaymentMethodViewModel.class, (Provider) dkvPaymentMethodViewModelProvider).put(FsPaymentViewModel.class, (Provider) fsPaymentViewModelProvider).put(InvoicesViewModel.class, (Provider) invoicesViewModelProvider).build();
  }

  // Each call makes a new factory around a newly built map; the three inject helpers call this
  // once each, so every injected screen gets its own factory instance.
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppCoreComponent appCoreComponentParam) {
    // Order matters here: each factory's create captures the field values at the moment it runs.
    // For example, the ProfileViewModel factory below takes the seven providers assigned in the
    // lines above it; if it were moved above them, it would capture nulls and fail when a view
    // model is first requested.
    this.tokenManagerProvider = new ComponentTokenManager(appCoreComponentParam);
    this.provideSessionManagerProvider = new ComponentProvideSessionManager(appCoreComponentParam);
    this.sessionCacheManagerProvider = new ComponentSessionCacheManager(appCoreComponentParam);
    this.profileProvider = new ComponentProfileProvider(appCoreComponentParam);
    this.logoutProvider = new ComponentLogoutProvider(appCoreComponentParam);
    this.lpnManagerProvider = new ComponentLpnManager(appCoreComponentParam);
    this.remoteConfigManagerProvider = new ComponentRemoteConfigManager(appCoreComponentParam);
    // Seven dependencies, all assigned in the preceding seven lines: token, session, session
    // cache, profile, logout, LPN manager and remote config.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new ComponentConsentCacheManager(appCoreComponentParam);
    this.publicServiceProvider = new ComponentPublicService(appCoreComponentParam);
    this.analyticsProvider = new ComponentAnalytics(appCoreComponentParam);
    // Reuses profileProvider from above and needs the consent-cache, public-service and analytics
    // providers assigned just before it.
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new ComponentLoginProvider(appCoreComponentParam);
    this.userServiceProvider = new ComponentUserService(appCoreComponentParam);
    // Built from the public-service provider and the user-service provider set on the previous
    // line, so both must exist first; the login view-model factory on the next line then consumes
    // it.
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    // Shares consentCachemanagerProvider with the register and auth-controller factories; every
    // one of these factories draws the same instance from AppCoreComponent through one wrapper.
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    this.consentManagerProvider = new ComponentConsentManager(appCoreComponentParam);
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    // Assigned here because the pre-login factory on the next line and the logout factory further
    // down both take it.
    this.accountsProvider = new ComponentAccountsProvider(appCoreComponentParam);
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);
    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    // Only the mandate-migration factory on the next line uses this provider.
    this.fsPayMigrationProvider = new ComponentFsPayMigrationProvider(appCoreComponentParam);
    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    // The view model for the screens this component injects needs only the session, profile and
    // analytics providers, all set earlier in this method.
    this.editUserDataViewModelProvider = EditUserDataViewModel_Factory.create(provideSessionManagerProvider, profileProvider, analyticsProvider);
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider = LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    // The six providers from here down to the user-preferences one exist only for the
    // subscription-screen factory below, which takes eight inputs in total.
    this.applicationProvider = new ComponentApplication(appCoreComponentParam);
    this.firebaseStorageProvider = new ComponentFirebaseStorageProvider(appCoreComponentParam);
    this.adjustParamsCacheProvider = new ComponentAdjustParamsCache(appCoreComponentParam);
    this.serverInfoProvider = new ComponentServerInfoProvider(appCoreComponentParam);
    this.voucherProvider = new ComponentVoucherProvider(appCoreComponentParam);
    this.userPreferencesProvider = new ComponentUserPreferences(appCoreComponentParam);
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    // One fsPayProvider wrapper is shared by the two payment view-model factories that follow.
    this.fsPayProvider = new ComponentFsPayProvider(appCoreComponentParam);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  // Each inject overload forwards to a private helper for its type; all three fill the same
  // viewModelFactory member.
  @Override
  public void inject(EditUserDataActivity editUserDataActivity) {
    injectEditUserDataActivity(editUserDataActivity);
  }

  // Same path as the activity: the name fragment receives its own new ViewModelInjectFactory.
  @Override
  public void inject(EditUserDataNameFragment editUserDataNameFragment) {
    injectEditUserDataNameFragment(editUserDataNameFragment);
  }

  // The address fragment is injected the same way, with another new factory.
  @Override
  public void inject(EditUserDataAddressFragment editUserDataAddressFragment) {
    injectEditUserDataAddressFragment(editUserDataAddressFragment);
  }

  // The member injector assigns the factory into the activity; returning the instance lets a
  // caller chain, though inject ignores it.
  private EditUserDataActivity injectEditUserDataActivity(EditUserDataActivity instance) {
    EditUserDataActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  private EditUserDataNameFragment injectEditUserDataNameFragment(EditUserDataNameFragment instance)
      {
    // The fragment ends up with a factory that can also create every view model in the map, not
    // only the user-data one.
    EditUserDataNameFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  private EditUserDataAddressFragment injectEditUserDataAddressFragment(
      EditUserDataAddressFragment instance) {
    // Like the other helpers, this builds a fresh map and factory each time it is called.
    EditUserDataAddressFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  // Holds the only required input. A builder instance can build more than once, and each build
  // wires a separate set of providers around the same AppCoreComponent.
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      // Passing null throws a NullPointerException at once instead of failing later during
      // injection; a second call replaces the earlier value.
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public EditUserDataComponent build() {
      // If appCoreComponent was never set, this throws an IllegalStateException naming
      // AppCoreComponent, so no half-wired component is created.
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerEditUserDataComponent(appCoreComponent);
    }
  }

  // Every wrapper class below follows this pattern: it keeps the AppCoreComponent and calls one
  // accessor on each get, without caching, so whatever that accessor returns at call time is used.
  private static class ComponentTokenManager implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentTokenManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      // checkNotNullFromComponent throws a NullPointerException if the accessor returns null, so a
      // missing binding shows up at the first get, not when a view model later uses it.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }

  private static class ComponentProvideSessionManager implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentProvideSessionManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      // The accessor here is provideSessionManager, unlike the plain accessor names the other
      // wrappers call.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  private static class ComponentSessionCacheManager implements Provider<SessionCacheManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentSessionCacheManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionCacheManager get() {
      // Returns the session-cache manager used by the profile and add-email view models.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager());
    }
  }

  private static class ComponentProfileProvider implements Provider<ProfileProvider> {
    private final AppCoreComponent appCoreComponent;

    ComponentProfileProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ProfileProvider get() {
      // The most widely shared wrapper: nine of the view-model factories, plus the map behind
      // them, pull the profile provider through this one get.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider());
    }
  }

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

  private static class ComponentLpnManager implements Provider<LpnManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentLpnManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LpnManager get() {
      // Both LPN view-model factories and the profile factory read the LPN manager through this
      // wrapper.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.lpnManager());
    }
  }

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

  private static class ComponentConsentCacheManager implements Provider<ConsentCacheManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentConsentCacheManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentCacheManager get() {
      // The accessor name consentCachemanager, with a lowercase m, is used exactly as
      // AppCoreComponent declares it.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager());
    }
  }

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

  private static class ComponentAnalytics implements Provider<Analytics> {
    private final AppCoreComponent appCoreComponent;

    ComponentAnalytics(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Analytics get() {
      // Analytics is passed to nine factories in initialize, each holding this same wrapper.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.analytics());
    }
  }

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

  private static class ComponentUserService implements Provider<UserService> {
    private final AppCoreComponent appCoreComponent;

    ComponentUserService(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserService get() {
      // Its only consumer in this component is the ConsentProvider factory built in initialize.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userService());
    }
  }

  private static class ComponentConsentManager implements Provider<ConsentManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentConsentManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentManager get() {
      // Supplies the auth-controller view model only.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentManager());
    }
  }

  private static class ComponentAccountsProvider implements Provider<AccountsProvider> {
    private final AppCoreComponent appCoreComponent;

    ComponentAccountsProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AccountsProvider get() {
      // Serves the pre-login and logout view-model factories.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.accountsProvider());
    }
  }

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

  private static class ComponentApplication implements Provider<Application> {
    private final AppCoreComponent appCoreComponent;

    ComponentApplication(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Application get() {
      // Gives the subscription-screen view model the Android Application instance held by
      // AppCoreComponent.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.application());
    }
  }

  private static class ComponentFirebaseStorageProvider implements Provider<FirebaseStorageProvider> {
    private final AppCoreComponent appCoreComponent;

    ComponentFirebaseStorageProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FirebaseStorageProvider get() {
      // Used only by the subscription-screen factory, like the next three wrappers.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.firebaseStorageProvider());
    }
  }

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

  private static class ComponentVoucherProvider implements Provider<VoucherProvider> {
    private final AppCoreComponent appCoreComponent;

    ComponentVoucherProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public VoucherProvider get() {
      // The voucher provider feeds only the subscription-screen view model.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.voucherProvider());
    }
  }

  private static class ComponentUserPreferences implements Provider<UserPreferences> {
    private final AppCoreComponent appCoreComponent;

    ComponentUserPreferences(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserPreferences get() {
      // Returns user preferences for the subscription-screen factory, the last of its eight
      // inputs.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userPreferences());
    }
  }

  private static class ComponentFsPayProvider implements Provider<FsPayProvider> {
    private final AppCoreComponent appCoreComponent;

    ComponentFsPayProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayProvider get() {
      // The last wrapper; both payment view models built at the end of initialize get their
      // FsPayProvider through this get.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());
    }
  }
}
