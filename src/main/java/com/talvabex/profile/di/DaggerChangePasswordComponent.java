/*
 * Connects the change-password screens to their view models by turning services exposed by an
 * AppCoreComponent into javax.inject providers and passing them to view-model factories. The
 * Builder takes the AppCoreComponent, and the private constructor calls initialize once, which
 * fills every provider field in dependency order. Each inject call builds a fresh map from twenty
 * view-model classes to their providers, wraps it in a ViewModelInjectFactory and hands that to
 * the activity or fragment. Parent services are fetched lazily: the nested adapter classes call
 * the parent accessor on every get() and reject a null result. No provider is wrapped in a caching
 * layer here, so any reuse of instances is decided by the parent and the factories.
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
import com.talvabex.profile.password.change.ChangePasswordActivity;
import com.talvabex.profile.password.change.ChangePasswordActivity_MembersInjector;
import com.talvabex.profile.password.change.ChangePasswordFragment;
import com.talvabex.profile.password.change.ChangePasswordFragment_MembersInjector;
import com.talvabex.profile.password.change.ChangePasswordSuccessFragment;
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
 * Implements ChangePasswordComponent. Every Provider field below is assigned exactly once, in
 * initialize, and is read afterwards by the map method, so an instance is fully wired as soon as
 * the private constructor returns.
 */
public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  /**
   * Fields that hold adapters to the parent are interleaved with view-model provider fields. Each
   * view-model provider sits after the adapters it depends on, matching the assignment order in
   * initialize.
   */
  private Provider<TokenManager> tokenManagerProvider;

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

  /**
   * Unlike the other non-ViewModel providers, this one is not taken from the parent.
   * ConsentProvider_Factory combines publicServiceProvider and userServiceProvider, and the result
   * is used only by LoginViewModel.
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
   * Private, so the Builder, which has already checked that appCoreComponent is non-null, is the
   * only way to create an instance. Nothing other than initialize assigns the provider fields.
   */
  private DaggerChangePasswordComponent(AppCoreComponent appCoreComponent) {

    initialize(appCoreComponent);
  }

  /**
   * Returns a new Builder on each call. An AppCoreComponent must be supplied before build()
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keys are the view-model classes and values are the matching providers. The raw (Provider)
   * casts are needed because a Provider<ProfileViewModel> is not a Provider<ViewModel> under
   * Java's invariant generics. The size hint of 20 matches the twenty put calls. A new map is
   * built on every call, but all of its entries point at the same provider fields created in
   * initialize.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>>
      mapOfClassOfAndProviderOfViewModel() {
    return MapBuilder
        .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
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
   * Each call builds a separate ViewModelInjectFactory over a fresh map. The activity and the
   * fragment therefore receive distinct factory objects that are backed by the same providers.
   */
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Order matters because each Factory.create call receives the provider objects as they are at
   * that moment, and a field read before its own assignment would still be null. For example,
   * publicServiceProvider and userServiceProvider are set before consentProvider, which in turn is
   * set before loginViewModelProvider, which takes consentProvider as its sixth argument.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppCoreComponent appCoreComponent) {
    // Constructing an adapter stores only the parent reference and calls no parent accessor. The
    // parent's services are first requested when some get() runs.
    this.tokenManagerProvider = new ComponentTokenManager(appCoreComponent);
    // The session-manager provider is passed to ten view-model factories, more than any other
    // dependency here. profileProvider follows with nine.
    this.provideSessionManagerProvider = new ComponentSessionManager(appCoreComponent);
    this.sessionCacheManagerProvider = new ComponentSessionCacheManager(appCoreComponent);
    this.profileProvider = new ComponentProfileProvider(appCoreComponent);
    this.logoutProvider = new ComponentLogoutProvider(appCoreComponent);
    this.lpnManagerProvider = new ComponentLpnManager(appCoreComponent);
    this.remoteConfigManagerProvider = new ComponentRemoteConfigManager(appCoreComponent);
    // ProfileViewModel takes seven inputs: the adapters assigned just above it, in the order
    // ProfileViewModel_Factory.create expects.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new ComponentConsentCacheManager(appCoreComponent);
    this.publicServiceProvider = new ComponentPublicService(appCoreComponent);
    this.analyticsProvider = new ComponentAnalytics(appCoreComponent);
    // RegisterViewModel uses the consent cache and public service adapters created just above it.
    // The same analyticsProvider object is later passed to seven more factories.
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new ComponentLoginProvider(appCoreComponent);
    this.userServiceProvider = new ComponentUserService(appCoreComponent);
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    this.consentManagerProvider = new ComponentConsentManager(appCoreComponent);
    // consentManagerProvider feeds only AuthControllerViewModel, which receives both the consent
    // manager and the consent cache together with the session manager.
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    this.accountsProvider = new ComponentAccountsProvider(appCoreComponent);
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    // ChangePasswordViewModel, the view model named after this component, draws on
    // profileProvider, tokenManagerProvider and analyticsProvider, all of which are assigned
    // earlier in this method.
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);
    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    this.fsPayMigrationProvider = new ComponentFsPayMigrationProvider(appCoreComponent);
    // fsPayMigrationProvider is read only by MandateMigrationViewModel.
    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    // LogoutViewModel reuses logoutProvider and tokenManagerProvider, which it shares with
    // ProfileViewModel, plus accountsProvider, which it shares with PreLoginViewModel.
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    this.editUserDataViewModelProvider = EditUserDataViewModel_Factory.create(provideSessionManagerProvider, profileProvider, analyticsProvider);
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider = LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    // The six adapters from here through userPreferencesProvider feed only
    // SubscriptionScreenViewModel. With eight inputs, it has the longest argument list in this
    // method.
    this.applicationProvider = new ComponentApplication(appCoreComponent);
    this.firebaseStorageProvider = new ComponentFirebaseStorageProvider(appCoreComponent);
    this.adjustParamsCacheProvider = new ComponentAdjustParamsCache(appCoreComponent);
    this.serverInfoProvider = new ComponentServerInfoProvider(appCoreComponent);
    this.voucherProvider = new ComponentVoucherProvider(appCoreComponent);
    this.userPreferencesProvider = new ComponentUserPreferences(appCoreComponent);
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    // fsPayProvider is shared by DkvPaymentMethodViewModel and FsPaymentViewModel.
    this.fsPayProvider = new ComponentFsPayProvider(appCoreComponent);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    // InvoicesViewModel, like SubscriptionSuccessViewModel, depends only on the session manager.
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  /**
   * Java picks among the three inject overloads at compile time from the static type of the
   * argument.
   */
  @Override
  public void inject(ChangePasswordActivity activity) {
    // The helper's return value is discarded. The activity is modified in place.
    injectChangePasswordActivity(activity);
  }

  @Override
  public void inject(ChangePasswordFragment activity) {
    injectChangePasswordFragment(activity);
  }

  /**
   * No member is set on ChangePasswordSuccessFragment, so calling this leaves the fragment as it
   * was.
   */
  @Override
  public void inject(ChangePasswordSuccessFragment activity) {

  }

  /**
   * Passes a freshly built factory to ChangePasswordActivity_MembersInjector, which assigns it to
   * the activity's view-model factory member. The instance is returned only for chaining.
   */
  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    ChangePasswordActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Follows the same path as the activity through ChangePasswordFragment_MembersInjector. Any view
   * model the fragment requests comes from the same twenty map entries.
   */
  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    ChangePasswordFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Collects the single required dependency. build() may be called more than once, and each call
   * produces an independent component over the same AppCoreComponent.
   */
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    /**
     * Null is rejected here with a NullPointerException at the call site rather than later inside
     * an adapter. A second call replaces the first value.
     */
    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    /**
     * If appCoreComponent was never set, checkBuilderRequirement throws an IllegalStateException
     * that names AppCoreComponent.
     */
    public ChangePasswordComponent build() {
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerChangePasswordComponent(appCoreComponent);
    }
  }

  /**
   * Each nested class from here on adapts one AppCoreComponent accessor to javax.inject.Provider.
   * get() calls the accessor every time and holds no value of its own. checkNotNullFromComponent
   * throws a NullPointerException if the parent returns null. This adapter serves
   * PreLoginViewModel and LogoutViewModel.
   */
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

  /**
   * Calls adjustParamsCache() on the parent and is consumed only by SubscriptionScreenViewModel.
   */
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

  /**
   * Calls analytics(). This one adapter object is shared by eight view-model factories, so each of
   * them sees whatever instance the parent returns at the time of the call.
   */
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

  /**
   * Supplies the Android Application from application(). It is used only for
   * SubscriptionScreenViewModel.
   */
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

  /**
   * The parent accessor is spelled consentCachemanager() with a lower-case m, and the field
   * consentCachemanagerProvider follows that spelling. It feeds the Register, Login and
   * AuthController view models.
   */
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

  /**
   * Calls consentManager(). AuthControllerViewModel is its only consumer.
   */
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

  /**
   * Calls firebaseStorageProvider(). It is consumed only by SubscriptionScreenViewModel.
   */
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

  /**
   * Calls fsPayMigrationProvider(). Its sole consumer is MandateMigrationViewModel.
   */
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

  /**
   * Calls fsPayProvider(). It is used by both DkvPaymentMethodViewModel and FsPaymentViewModel.
   */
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

  /**
   * Calls loginProvider(). Only LoginViewModel receives it.
   */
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

  /**
   * Calls logoutProvider(). It is shared by ProfileViewModel and LogoutViewModel.
   */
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

  /**
   * Calls lpnManager(). It feeds ProfileViewModel, LpnListViewModel and LpnEditViewModel.
   */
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

  /**
   * Calls profileProvider(). Nine view-model factories depend on it, including
   * ChangePasswordViewModel.
   */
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

  /**
   * Calls publicService(). It reaches RegisterViewModel directly and LoginViewModel indirectly
   * through the ConsentProvider built in initialize.
   */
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

  /**
   * Calls remoteConfigManager(). It is used by the Profile, NewPaymentMethod and
   * SubscriptionScreen view models.
   */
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

  /**
   * Calls serverInfoProvider(). It is consumed only by SubscriptionScreenViewModel.
   */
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

  /**
   * Calls sessionCacheManager(). It is shared by ProfileViewModel and AddEmailViewModel.
   */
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

  /**
   * Unlike the other adapters, its accessor name differs from the type: it calls
   * provideSessionManager(). The adapter backs the most widely used field,
   * provideSessionManagerProvider.
   */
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

  /**
   * Calls tokenManager(). It is used by the Profile, Login, ChangePassword and Logout view models.
   */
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

  /**
   * Calls userPreferences(). It is consumed only by SubscriptionScreenViewModel.
   */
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

  /**
   * Calls userService(). It reaches no view-model factory directly, only through
   * ConsentProvider_Factory.
   */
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

  /**
   * Calls voucherProvider(). It is the last of the SubscriptionScreenViewModel-only adapters.
   */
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
}
