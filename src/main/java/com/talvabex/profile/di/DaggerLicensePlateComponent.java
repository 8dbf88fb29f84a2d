/*
 * Wires the profile feature's view models and its plate screens to services taken from an
 * AppCoreComponent. The Builder takes that parent component and hands it to the private
 * constructor, which runs initialize once to fill every Provider field. Most base providers are
 * small adapters that ask the parent for a service on each get(). The view-model providers are
 * built from those base providers through their _Factory.create methods. Each inject call then
 * builds a fresh class-to-provider map, wraps it in a ViewModelInjectFactory, and sets that on the
 * activity or fragment.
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
import com.talvabex.profile.lpn.LpnAddEditActivity;
import com.talvabex.profile.lpn.LpnAddEditActivity_MembersInjector;
import com.talvabex.profile.lpn.LpnAddEditFragment;
import com.talvabex.profile.lpn.LpnAddEditFragment_MembersInjector;
import com.talvabex.profile.lpn.LpnEditViewModel;
import com.talvabex.profile.lpn.LpnEditViewModel_Factory;
import com.talvabex.profile.lpn.LpnListActivity;
import com.talvabex.profile.lpn.LpnListActivity_MembersInjector;
import com.talvabex.profile.lpn.LpnListViewModel;
import com.talvabex.profile.lpn.LpnListViewModel_Factory;
import com.talvabex.profile.lpn.LpnSuccessFragment;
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
 * Implements LicensePlateComponent on top of one parent AppCoreComponent. The constructor is
 * private, so callers get an instance only through builder().build(), which has already checked
 * that the parent was supplied.
 */
public final class DaggerLicensePlateComponent implements LicensePlateComponent {
  /**
   * Base Provider fields hold adapters that forward to the parent component, and view-model
   * Provider fields hold factory-built providers. All of them are written once in initialize and
   * only read after that, so each inject call shares the same provider objects.
   */
  private Provider<TokenManager> tokenManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  private Provider<ProfileProvider> profileProvider;

  private Provider<LogoutProvider> logoutProvider;

  private Provider<LpnManager> lpnManagerProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Used by exactly one place, the ProfileViewModel entry in the map. This holds for every
   * view-model provider field here, and each one's type is also its map key.
   */
  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  private Provider<PublicService> publicServiceProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<LoginProvider> loginProvider;

  private Provider<UserService> userServiceProvider;

  /**
   * This is the only service-level provider not read from the parent component. It is built here
   * by ConsentProvider_Factory from the public-service and user-service providers, and
   * LoginViewModel is the only view model that uses it.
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

  /**
   * This field and the storage, params-cache, server-info, voucher and user-preferences providers
   * below are read only by the SubscriptionScreenViewModel factory. Removing that view model would
   * leave them without a reader.
   */
  private Provider<Application> applicationProvider;

  private Provider<FirebaseStorageProvider> firebaseStorageProvider;

  private Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private Provider<ServerInfoProvider> serverInfoProvider;

  private Provider<VoucherProvider> voucherProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<SubscriptionScreenViewModel> subscriptionScreenViewModelProvider;

  /**
   * Shared by both the Dkv payment-method view model and the FsPayment view model, so both resolve
   * the parent's fsPayProvider() through the same adapter object.
   */
  private Provider<FsPayProvider> fsPayProvider;

  private Provider<DkvPaymentMethodViewModel> dkvPaymentMethodViewModelProvider;

  private Provider<FsPaymentViewModel> fsPaymentViewModelProvider;

  private Provider<InvoicesViewModel> invoicesViewModelProvider;

  /**
   * The component is fully wired when the constructor returns. Nothing is built lazily, but the
   * adapters only call into the parent when something invokes get() on them.
   */
  private DaggerLicensePlateComponent(AppCoreComponent appCoreComponentParam) {
    initialize(appCoreComponentParam);
  }

  /**
   * Static entry point. A new Builder must receive appCoreComponent(...) before build(), or
   * build() fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Maps each of the 20 supported view-model classes to its provider. A class missing from this
   * map has no provider in the ViewModelInjectFactory built from it.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    // The raw (Provider) casts are needed because Java generics are invariant:
    // Provider<ProfileViewModel> is not a Provider<ViewModel>, so each typed field is widened
    // through the raw type to fit the map's value type. The 20 passed to newMapBuilder matches the
    // 20 put calls that follow. When adding a view model, add its field, its create call in
    // initialize, and a put here, and raise this number to match.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(RegisterViewModel.class, (Provider) registerViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(PaymentMethodListViewModel.class, (Provider) paymentMethodListViewModelProvider).put(NewPaymentMethodViewModel.class, (Provider) newPaymentMethodViewModelProvider).put(AuthControllerViewModel.class, (Provider) authControllerViewModelProvider).put(PreLoginViewModel.class, (Provider) preLoginViewModelProvider).put(AddEmailViewModel.class, (Provider) addEmailViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider).put(SubscriptionSuccessViewModel.class, (Provider) subscriptionSuccessViewModelProvider).put(MandateMigrationViewModel.class, (Provider) mandateMigrationViewModelProvider).put(LogoutViewModel.class, (Provider) logoutViewModelProvider).put(EditUserDataViewModel.class, (Provider) editUserDataViewModelProvider).put(LpnListViewModel.class, (Provider) lpnListViewModelProvider).put(LpnEditViewModel.class, (Provider) lpnEditViewModelProvider).put(SubscriptionScreenViewModel.class, (Provider) subscriptionScreenViewModelProvider).put(DkvPaymentMethodViewModel.class, (Provider) dkvPaymentMethodViewModelProvider).put(FsPaymentViewModel.class, (Provider) fsPaymentViewModelProvider).put(InvoicesViewModel.class, (Provider) invoicesViewModelProvider).build();
  }

  /**
   * Builds a new map and a new factory on every call, so two injected screens never share a
   * factory object. They do share the providers underneath it.
   */
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Order matters here. Each _Factory.create call receives the current values of the fields passed
   * to it, so every dependency field must already be set on an earlier line. If that order were
   * swapped, null would be captured instead of a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppCoreComponent appCoreComponentParam) {
    // Every base provider from the parent is an adapter that holds only the parent reference.
    // Assigning them costs nothing and asks the parent for nothing until get() is called.
    this.tokenManagerProvider = new ComponentTokenManager(appCoreComponentParam);
    this.provideSessionManagerProvider = new ComponentSessionManager(appCoreComponentParam);
    this.sessionCacheManagerProvider = new ComponentSessionCacheManager(appCoreComponentParam);
    this.profileProvider = new ComponentProfileProvider(appCoreComponentParam);
    this.logoutProvider = new ComponentLogoutProvider(appCoreComponentParam);
    this.lpnManagerProvider = new ComponentLpnManager(appCoreComponentParam);
    this.remoteConfigManagerProvider = new ComponentRemoteConfigManager(appCoreComponentParam);
    // ProfileViewModel takes seven providers: token, session, session cache, profile, logout,
    // plate manager and remote config. All seven are assigned on the lines just above.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new ComponentConsentCacheManager(appCoreComponentParam);
    this.publicServiceProvider = new ComponentPublicService(appCoreComponentParam);
    this.analyticsProvider = new ComponentAnalytics(appCoreComponentParam);
    // Consent cache, public service and analytics are set on the three lines before this one
    // because RegisterViewModel is their first consumer.
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new ComponentLoginProvider(appCoreComponentParam);
    this.userServiceProvider = new ComponentUserService(appCoreComponentParam);
    // Here the order rule is plain to see. consentProvider needs publicServiceProvider (set three
    // lines up) and userServiceProvider (set on the line before), and it must itself be set before
    // the LoginViewModel line that reads it.
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    // LoginViewModel has the widest mix of inputs: five parent-backed providers, the locally built
    // consentProvider, and profileProvider.
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    this.consentManagerProvider = new ComponentConsentManager(appCoreComponentParam);
    // consentManagerProvider is set on the line just before, and this factory is its only reader.
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    this.accountsProvider = new ComponentAccountsProvider(appCoreComponentParam);
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);
    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    this.fsPayMigrationProvider = new ComponentFsPayMigrationProvider(appCoreComponentParam);
    // fsPayMigrationProvider (set just above) is read only here.
    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    this.editUserDataViewModelProvider = EditUserDataViewModel_Factory.create(provideSessionManagerProvider, profileProvider, analyticsProvider);
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider = LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    // The six adapters from here through userPreferencesProvider exist only to feed the
    // SubscriptionScreenViewModel factory below, so they are grouped right before it.
    this.applicationProvider = new ComponentApplication(appCoreComponentParam);
    this.firebaseStorageProvider = new ComponentFirebaseStorageProvider(appCoreComponentParam);
    this.adjustParamsCacheProvider = new ComponentAdjustParamsCache(appCoreComponentParam);
    this.serverInfoProvider = new ComponentServerInfoProvider(appCoreComponentParam);
    this.voucherProvider = new ComponentVoucherProvider(appCoreComponentParam);
    this.userPreferencesProvider = new ComponentUserPreferences(appCoreComponentParam);
    // Eight providers are passed in. Remote config and analytics were created earlier and are
    // reused, not created again.
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    this.fsPayProvider = new ComponentFsPayProvider(appCoreComponentParam);
    // fsPayProvider is set on the line above because both this factory and the FsPayment one read
    // it.
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    // InvoicesViewModel needs only the session manager. Like SubscriptionSuccessViewModel, it
    // reuses the provider shared by most view models.
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  /**
   * Each public inject method hands off to a private helper that sets the view-model factory on
   * the given instance.
   */
  @Override
  public void inject(LpnListActivity activity) {
    injectLpnListActivity(activity);
  }

  @Override
  public void inject(LpnAddEditActivity activity) {
    injectLpnAddEditActivity(activity);
  }

  @Override
  public void inject(LpnAddEditFragment fragment) {
    injectLpnAddEditFragment(fragment);
  }

  @Override
  public void inject(LpnSuccessFragment fragment) {
    // no members to inject
  }

  /**
   * Gives the activity its own freshly built ViewModelInjectFactory. The returned instance is the
   * same object that was passed in, and inject ignores it.
   */
  private LpnListActivity injectLpnListActivity(LpnListActivity instance) {
    LpnListActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Same as the list activity: the add/edit activity receives a new factory backed by the shared
   * providers.
   */
  private LpnAddEditActivity injectLpnAddEditActivity(LpnAddEditActivity instance) {
    LpnAddEditActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * The fragment gets its own factory object too, separate from the one its host activity may
   * hold, though both resolve the same providers.
   */
  private LpnAddEditFragment injectLpnAddEditFragment(LpnAddEditFragment instance) {
    LpnAddEditFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Adapter pattern used by every nested class below: keep the parent reference and fetch the
   * service from it on each get(). Whether repeated calls return the same object is decided by the
   * parent component, not here.
   */
  private static class ComponentTokenManager implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentTokenManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      // checkNotNullFromComponent throws a NullPointerException if the parent returns null. A
      // missing binding therefore fails at the first get(), not when the component is built.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }

  private static class ComponentSessionManager implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    ComponentSessionManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      // The parent method here is provideSessionManager(), unlike the plain names the other
      // adapters call. The field that holds this adapter is named to match.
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
      // The parent accessor is spelled consentCachemanager(), with a lowercase m, and the field
      // name here follows that spelling.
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
      // Read by LoginViewModel alone.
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
      // Read only through consentProvider, never directly by a view model.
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
      // Shared by the pre-login and logout view models.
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
      // The Application object is passed to SubscriptionScreenViewModel like any other dependency.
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
      // Each call asks the parent again. The two view models that share this adapter therefore go
      // through the parent's own rules for whether the instance is shared.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());
    }
  }

  /**
   * Collects the one required input. build() can be called more than once, and each call returns a
   * separate component over the same parent.
   */
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      // checkNotNull rejects null right away with a NullPointerException, so a builder never holds
      // an explicit null.
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public LicensePlateComponent build() {
      // If appCoreComponent(...) was never called, the field is still null, and this throws an
      // IllegalStateException that names AppCoreComponent.
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      // Wiring happens inside this constructor call. The component that comes back is ready for
      // inject calls.
      return new DaggerLicensePlateComponent(appCoreComponent);
    }
  }
}
