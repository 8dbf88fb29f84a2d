/*
 * Builds the object graph behind the profile screens from an AppCoreComponent. The builder checks
 * that a core component was supplied. The constructor stores it and wires every provider field
 * once in initialize. The inject methods then hand a ViewModelInjectFactory to ProfileActivity and
 * ProfileFragment. Core services reach the graph through small Provider wrappers that ask the core
 * component again on every get() and reject null; the ViewModel providers are built from those
 * wrappers through their _Factory classes and gathered into a map keyed by ViewModel class, which
 * backs the factory.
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
import com.talvabex.profile.ProfileActivity;
import com.talvabex.profile.ProfileActivity_MembersInjector;
import com.talvabex.profile.ProfileFragment;
import com.talvabex.profile.ProfileFragment_MembersInjector;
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
import com.talvabex.profile.userdata.EditUserDataViewModel;
import com.talvabex.profile.userdata.EditUserDataViewModel_Factory;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, because the constructor is private. The provider fields
 * are not final, but nothing outside initialize assigns them, so they stay fixed once construction
 * returns.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Kept after initialize because injectProfileFragment reads analytics() straight from the core
   * component each time a fragment is injected.
   */
  private final AppCoreComponent appCoreComponent;

  /**
   * Each Provider field is assigned once in initialize and shared by every later injection.
   * Core-service fields hold the AppCore* wrappers below, and ViewModel fields hold _Factory
   * instances built from those wrappers.
   */
  private Provider<TokenManager> tokenManagerProvider;

  /**
   * The most widely shared input: ten ViewModel factories take it, from ProfileViewModel through
   * InvoicesViewModel.
   */
  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  /**
   * Feeds nine ViewModels: Profile, Register, Login, PaymentMethodList, NewPaymentMethod,
   * AddEmail, ChangePassword, ResetPassword and EditUserData.
   */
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

  /**
   * The only non-ViewModel dependency created inside this component, through
   * ConsentProvider_Factory from the public and user services, rather than taken from the core
   * component; only LoginViewModel consumes it.
   */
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

  /**
   * The field is set before initialize runs, but initialize works from the parameter, so the two
   * steps could run in either order; the field matters only later, to injectProfileFragment.
   */
  private DaggerProfileComponent(AppCoreComponent appCoreComponentParam) {
    this.appCoreComponent = appCoreComponentParam;
    initialize(appCoreComponentParam);

  }

  /**
   * The Builder must receive a core component before build(), or build() fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds twenty entries, matching the expected size passed to newMapBuilder. Each raw (Provider)
   * cast is needed because Provider<ProfileViewModel> is not a subtype of Provider<ViewModel>
   * under Java generics, so the unchecked cast lets one map hold all of them. A ViewModel class
   * that is not put here has no entry for the factory to look up. A new map is built on each call,
   * but it always wraps the same provider instances.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(RegisterViewModel.class, (Provider) registerViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(PaymentMethodListViewModel.class, (Provider) paymentMethodListViewModelProvider).put(NewPaymentMethodViewModel.class, (Provider) newPaymentMethodViewModelProvider).put(AuthControllerViewModel.class, (Provider) authControllerViewModelProvider).put(PreLoginViewModel.class, (Provider) preLoginViewModelProvider).put(AddEmailViewModel.class, (Provider) addEmailViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider).put(SubscriptionSuccessViewModel.class, (Provider) subscriptionSuccessViewModelProvider).put(MandateMigrationViewModel.class, (Provider) mandateMigrationViewModelProvider).put(LogoutViewModel.class, (Provider) logoutViewModelProvider).put(EditUserDataViewModel.class, (Provider) editUserDataViewModelProvider).put(LpnListViewModel.class, (Provider) lpnListViewModelProvider).put(LpnEditViewModel.class, (Provider) lpnEditViewModelProvider).put(SubscriptionScreenViewModel.class, (Provider) subscriptionScreenViewModelProvider).put(DkvPaymentMethodViewModel.class, (Provider) dkvPaymentMethodViewModelProvider).put(FsPaymentViewModel.class, (Provider) fsPaymentViewModelProvider).put(InvoicesViewModel.class, (Provider) invoicesViewModelProvider).build();
  }

  /**
   * Called once per injection, so an activity and a fragment each receive their own factory
   * object, both backed by the same provider fields.
   */
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Assignment order matters: a _Factory.create call receives the provider objects held in the
   * fields at that moment, so every field passed in must already be set. For example,
   * consentProvider needs publicServiceProvider and userServiceProvider assigned first, and
   * loginViewModelProvider then needs consentProvider. Moving a create call above one of its
   * inputs would hand the factory a null provider.
   */
  private void initialize(final AppCoreComponent appCoreComponentParam) {
    this.tokenManagerProvider = new AppCoreTokenManager(appCoreComponentParam);
    this.provideSessionManagerProvider = new AppCoreSessionManager(appCoreComponentParam);
    this.sessionCacheManagerProvider = new AppCoreSessionCacheManager(appCoreComponentParam);
    this.profileProvider = new AppCoreProfileProvider(appCoreComponentParam);
    this.logoutProvider = new AppCoreLogoutProvider(appCoreComponentParam);
    this.lpnManagerProvider = new AppCoreLpnManager(appCoreComponentParam);
    this.remoteConfigManagerProvider = new AppCoreRemoteConfigManager(appCoreComponentParam);
    // All seven inputs are core wrappers assigned just above; this is the widest ViewModel besides
    // SubscriptionScreenViewModel, which takes eight.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new AppCoreConsentCacheManager(appCoreComponentParam);
    this.publicServiceProvider = new AppCorePublicService(appCoreComponentParam);
    this.analyticsProvider = new AppCoreAnalytics(appCoreComponentParam);
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new AppCoreLoginProvider(appCoreComponentParam);
    this.userServiceProvider = new AppCoreUserService(appCoreComponentParam);
    // Placed after the user service wrapper and before the login factory because it sits between
    // them in the dependency chain.
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    // Assigned here, just before its only consumer, AuthControllerViewModel.
    this.consentManagerProvider = new AppCoreConsentManager(appCoreComponentParam);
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
    // These six wrappers feed only SubscriptionScreenViewModel, so they are grouped right before
    // its factory.
    this.applicationProvider = new AppCoreApplication(appCoreComponentParam);
    this.firebaseStorageProvider = new AppCoreFirebaseStorageProvider(appCoreComponentParam);
    this.adjustParamsCacheProvider = new AppCoreAdjustParamsCache(appCoreComponentParam);
    this.serverInfoProvider = new AppCoreServerInfoProvider(appCoreComponentParam);
    this.voucherProvider = new AppCoreVoucherProvider(appCoreComponentParam);
    this.userPreferencesProvider = new AppCoreUserPreferences(appCoreComponentParam);
    // Eight inputs, six of them used by no other ViewModel in this component.
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    // Shared by the DKV payment method factory and the FS payment factory that follow.
    this.fsPayProvider = new AppCoreFsPayProvider(appCoreComponentParam);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  /**
   * Delegates to injectProfileActivity and discards the returned instance, which is the same
   * object passed in.
   */
  @Override
  public void inject(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  /**
   * Same delegation pattern as for the activity, with one more member to fill.
   */
  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  /**
   * The activity receives only the ViewModel factory; it gets no analytics field, unlike the
   * fragment.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ProfileActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Analytics is set before the factory. If the core component returns null for analytics,
   * checkNotNullFromComponent throws a NullPointerException, and the fragment is left without
   * either member.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    // Reads analytics directly from the core component rather than through analyticsProvider; both
    // paths call the same accessor and apply the same null check.
    ProfileFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    ProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Every get() calls the core accessor again instead of keeping the first result. Whether callers
   * see one shared instance therefore depends on the core component. A null result throws a
   * NullPointerException when a ViewModel is created, not when this component is built. This
   * provider feeds Profile, Login, ChangePassword and Logout.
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
   * Wraps the core accessor named provideSessionManager; ten ViewModel factories share this
   * provider.
   */
  private static class AppCoreSessionManager implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreSessionManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      // The null check runs on each call, so a core component that later starts returning null
      // fails at that call.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  /**
   * Consumed by ProfileViewModel and AddEmailViewModel.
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
   * Most shared after the session manager; nine ViewModel factories take it.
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
   * Consumed by ProfileViewModel and LogoutViewModel.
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
   * Consumed by the profile, LPN list and LPN edit view models.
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
   * Consumed by Profile, NewPaymentMethod and SubscriptionScreen view models.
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
   * The core accessor is spelled consentCachemanager, with a lower-case m, and the field name
   * follows it. It feeds Register, Login and AuthController.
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
   * Used directly by RegisterViewModel and indirectly by LoginViewModel through the locally built
   * ConsentProvider.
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
   * Feeds eight ViewModel factories. Fragment injection bypasses this wrapper and calls the same
   * accessor itself.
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
   * Its only consumer is LoginViewModel.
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
   * Used only to build ConsentProvider; no ViewModel takes it directly.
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
   * Its only consumer is AuthControllerViewModel.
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
   * Consumed by PreLoginViewModel and LogoutViewModel.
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
   * Its only consumer is MandateMigrationViewModel.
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
   * Supplies the Application to SubscriptionScreenViewModel only.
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
   * Used only by SubscriptionScreenViewModel.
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
   * Used only by SubscriptionScreenViewModel.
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
   * Used only by SubscriptionScreenViewModel.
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
   * Used only by SubscriptionScreenViewModel.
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
   * Used only by SubscriptionScreenViewModel.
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
   * Shared by DkvPaymentMethodViewModel and FsPaymentViewModel.
   */
  private static class AppCoreFsPayProvider implements Provider<FsPayProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreFsPayProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());
    }
  }

  /**
   * Holds the single required input until build(). The private constructor means callers obtain it
   * through DaggerProfileComponent.builder().
   */
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    /**
     * A null argument throws a NullPointerException at once, so the builder never holds null after
     * a successful call. Calling this again replaces the earlier component.
     */
    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    /**
     * If appCoreComponent was never set, checkBuilderRequirement throws an IllegalStateException
     * naming AppCoreComponent. Each successful call creates a new component with its own provider
     * fields, so two builds do not share them.
     */
    public ProfileComponent build() {
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerProfileComponent(appCoreComponent);
    }
  }
}
