/*
 * Wires the profile feature's view models to services exposed by an AppCoreComponent, and hands
 * them as one factory to MandateMigrationActivity. Builder.build() requires an AppCoreComponent
 * and passes it to the constructor. Its initialize step wraps each needed AppCoreComponent
 * accessor in a small delegating Provider, then feeds those providers into each view model's
 * factory. The twenty resulting view model providers are kept in fields. On every inject call they
 * are gathered into a Class-keyed map that backs a new ViewModelInjectFactory set on the activity.
 * The provider fields are the only state; initialize writes them once during construction, and
 * they are only read afterwards.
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
import com.talvabex.profile.mandate.MandateMigrationActivity;
import com.talvabex.profile.mandate.MandateMigrationActivity_MembersInjector;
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
 * Covers the raw Provider casts in the view model map and the unchecked conversions those casts
 * cause.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMandateComponent implements MandateComponent {
  // Each field holds one provider, either for a view model or for a shared dependency. None is
  // final, but initialize is the only place that assigns them, so all are set once the constructor
  // returns.
  private Provider<AddEmailViewModel> addEmailViewModelProvider;

  private Provider<AccountsProvider> accountsProvider;

  private Provider<AuthControllerViewModel> authControllerViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<ProfileProvider> profileProvider;

  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  private Provider<PublicService> publicServiceProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<LoginProvider> loginProvider;

  private Provider<UserService> userServiceProvider;

  // Built in initialize with ConsentProvider_Factory from publicServiceProvider and
  // userServiceProvider, not fetched from AppCoreComponent. LoginViewModel is its only consumer.
  private Provider<ConsentProvider> consentProvider;

  private Provider<TokenManager> tokenManagerProvider;

  // Wraps the AppCoreComponent accessor provideSessionManager. It feeds more view models than any
  // other dependency here.
  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<PaymentMethodListViewModel> paymentMethodListViewModelProvider;

  private Provider<LpnManager> lpnManagerProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private Provider<NewPaymentMethodViewModel> newPaymentMethodViewModelProvider;

  private Provider<ConsentManager> consentManagerProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  private Provider<PreLoginViewModel> preLoginViewModelProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

  private Provider<SubscriptionSuccessViewModel> subscriptionSuccessViewModelProvider;

  private Provider<LogoutProvider> logoutProvider;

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

  // Private, so instances come only from Builder.build(), which has already checked that the
  // argument is set.
  private DaggerMandateComponent(AppCoreComponent appCoreComponentParam) {

    initialize(appCoreComponentParam);

  }

  /**
   * Returns a new builder for {@link MandateComponent}.
   */
  public static Builder builder() {
    // Each call returns a fresh Builder with no AppCoreComponent, so build() fails until
    // appCoreComponent(...) has been called on it.
    return new Builder();
  }

  // Builds a new map on every call. The size hint of 20 matches the twenty put calls, one per view
  // model class. Keys are the concrete classes, so looking up LoginViewModel.class yields
  // loginViewModelProvider. Adding a view model means adding its field, its create call in
  // initialize and a put here, and keeping the hint in step.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    // Each (Provider) cast drops the type argument so that a Provider<LoginViewModel> can be
    // stored as a Provider<ViewModel>. Java generics would otherwise reject this, because
    // Provider<LoginViewModel> is not a subtype of Provider<ViewModel>.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ProfileViewModel.class, ((Provider) profileViewModelProvider)).put(RegisterViewModel.class, ((Provider) registerViewModelProvider)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(PaymentMethodListViewModel.class, ((Provider) paymentMethodListViewModelProvider)).put(NewPaymentMethodViewModel.class, ((Provider) newPaymentMethodViewModelProvider)).put(AuthControllerViewModel.class, ((Provider) authControllerViewModelProvider)).put(PreLoginViewModel.class, ((Provider) preLoginViewModelProvider)).put(AddEmailViewModel.class, ((Provider) addEmailViewModelProvider)).put(ChangePasswordViewModel.class, ((Provider) changePasswordViewModelProvider)).put(ResetPasswordViewModel.class, ((Provider) resetPasswordViewModelProvider)).put(SubscriptionSuccessViewModel.class, ((Provider) subscriptionSuccessViewModelProvider)).put(MandateMigrationViewModel.class, ((Provider) mandateMigrationViewModelProvider)).put(LogoutViewModel.class, ((Provider) logoutViewModelProvider)).put(EditUserDataViewModel.class, ((Provider) editUserDataViewModelProvider)).put(LpnListViewModel.class, ((Provider) lpnListViewModelProvider)).put(LpnEditViewModel.class, ((Provider) lpnEditViewModelProvider)).put(SubscriptionScreenViewModel.class, ((Provider) subscriptionScreenViewModelProvider)).put(DkvPaymentMethodViewModel.class, ((Provider) dkvPaymentMethodViewModelProvider)).put(FsPaymentViewModel.class, ((Provider) fsPaymentViewModelProvider)).put(InvoicesViewModel.class, ((Provider) invoicesViewModelProvider)).build();
  }

  // Creates a fresh map and factory per call, so each injected activity gets its own
  // ViewModelInjectFactory, while the providers inside it are this component's shared fields.
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  // Order matters. Each create call receives the field values as they are at that moment, so every
  // provider it takes must already be assigned above it. Moving the consentProvider line above the
  // userServiceProvider line, for example, would pass null into ConsentProvider_Factory.
  @SuppressWarnings("unchecked")
  private void initialize(AppCoreComponent appCoreComponentParam) {
    // Delegating providers are built before any factory that takes them. Building one does not
    // call AppCoreComponent; only its get() does.
    this.tokenManagerProvider = new TokenManagerProvider(appCoreComponentParam);
    this.provideSessionManagerProvider = new SessionManagerProvider(appCoreComponentParam);
    this.sessionCacheManagerProvider = new SessionCacheManagerProvider(appCoreComponentParam);
    this.profileProvider = new ProfileProviderProvider(appCoreComponentParam);
    this.logoutProvider = new LogoutProviderProvider(appCoreComponentParam);
    this.lpnManagerProvider = new LpnManagerProvider(appCoreComponentParam);
    this.remoteConfigManagerProvider = new RemoteConfigManagerProvider(appCoreComponentParam);
    // ProfileViewModel takes seven dependencies, all set up in the seven lines above. Most of them
    // are reused later by other view models.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new ConsentCacheManagerProvider(appCoreComponentParam);
    this.publicServiceProvider = new PublicServiceProvider(appCoreComponentParam);
    this.analyticsProvider = new AnalyticsProvider(appCoreComponentParam);
    // The consent cache, public service and analytics providers are created just before this line
    // because RegisterViewModel is their first consumer. Later view models reuse the same provider
    // objects.
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new LoginProviderProvider(appCoreComponentParam);
    this.userServiceProvider = new UserServiceProvider(appCoreComponentParam);
    // Must follow both service provider assignments. userServiceProvider exists only to feed this
    // factory and reaches no view model directly.
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    this.consentManagerProvider = new ConsentManagerProvider(appCoreComponentParam);
    // consentManagerProvider is assigned on the line above because AuthControllerViewModel is its
    // only consumer.
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    this.accountsProvider = new AccountsProviderProvider(appCoreComponentParam);
    // accountsProvider is assigned here for PreLoginViewModel and reused further down by
    // LogoutViewModel.
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);
    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    this.fsPayMigrationProvider = new FsPayMigrationProviderProvider(appCoreComponentParam);
    // MandateMigrationViewModel depends only on the FsPayMigrationProvider fetched on the line
    // above.
    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    this.editUserDataViewModelProvider = EditUserDataViewModel_Factory.create(provideSessionManagerProvider, profileProvider, analyticsProvider);
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider = LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    // The six delegating providers starting here exist only for SubscriptionScreenViewModel.
    this.applicationProvider = new ApplicationProvider(appCoreComponentParam);
    this.firebaseStorageProvider = new FirebaseStorageProviderProvider(appCoreComponentParam);
    this.adjustParamsCacheProvider = new AdjustParamsCacheProvider(appCoreComponentParam);
    this.serverInfoProvider = new ServerInfoProviderProvider(appCoreComponentParam);
    this.voucherProvider = new VoucherProviderProvider(appCoreComponentParam);
    this.userPreferencesProvider = new UserPreferencesProvider(appCoreComponentParam);
    // Takes eight providers, the longest list in this component: the six created just above plus
    // the shared remote config and analytics providers.
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    // fsPayProvider is shared by the two view models on the next two lines.
    this.fsPayProvider = new FsPayProviderProvider(appCoreComponentParam);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    // InvoicesViewModel needs only the session manager.
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  // MandateMigrationActivity is the only type this component can inject.
  @Override
  public void inject(MandateMigrationActivity mandateMigrationActivity) {
    // The helper's return value is ignored; injection works purely as a side effect on the passed
    // activity.
    injectMandateMigrationActivity(mandateMigrationActivity);
  }

  private MandateMigrationActivity injectMandateMigrationActivity(
      MandateMigrationActivity instance) {
    // Only the view model factory member is set. The factory passed here is backed by all twenty
    // providers, not just the mandate migration one.
    MandateMigrationActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  // Collects the single required AppCoreComponent. The setter returns this for chaining, and a
  // second call replaces the first value.
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      // A null argument fails here with a NullPointerException rather than later at build time.
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public MandateComponent build() {
      // Throws IllegalStateException if appCoreComponent(...) was never called, since the field is
      // then still null.
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      // Each build call creates a separate component with its own set of providers, even when
      // given the same AppCoreComponent.
      return new DaggerMandateComponent(appCoreComponent);
    }
  }

  // Calls AppCoreComponent.tokenManager() on every get(). checkNotNullFromComponent throws
  // NullPointerException if that accessor returns null; the delegating providers below follow the
  // same rule. Feeds the profile, login, change-password and logout view models.
  private static final class TokenManagerProvider implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    TokenManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }

  // Supplies the session manager to ten view models: profile, login, new payment method, auth
  // controller, reset password, subscription success, logout, edit user data, FsPayment and
  // invoices.
  private static final class SessionManagerProvider implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    SessionManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  // Source of the SessionCacheManager for ProfileViewModel and AddEmailViewModel.
  private static final class SessionCacheManagerProvider implements Provider<SessionCacheManager> {
    private final AppCoreComponent appCoreComponent;

    SessionCacheManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager());
    }
  }

  // Supplies the profile provider to nine view models: profile, register, login, payment method
  // list, new payment method, add email, change password, reset password and edit user data.
  private static final class ProfileProviderProvider implements Provider<ProfileProvider> {
    private final AppCoreComponent appCoreComponent;

    ProfileProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ProfileProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider());
    }
  }

  // Consumed by ProfileViewModel and LogoutViewModel.
  private static final class LogoutProviderProvider implements Provider<LogoutProvider> {
    private final AppCoreComponent appCoreComponent;

    LogoutProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LogoutProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.logoutProvider());
    }
  }

  // Backs ProfileViewModel and both Lpn view models, list and edit.
  private static final class LpnManagerProvider implements Provider<LpnManager> {
    private final AppCoreComponent appCoreComponent;

    LpnManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LpnManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.lpnManager());
    }
  }

  // Read by ProfileViewModel, NewPaymentMethodViewModel and SubscriptionScreenViewModel.
  private static final class RemoteConfigManagerProvider implements Provider<RemoteConfigManager> {
    private final AppCoreComponent appCoreComponent;

    RemoteConfigManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.remoteConfigManager());
    }
  }

  // Used by the register, login and auth controller view models.
  private static final class ConsentCacheManagerProvider implements Provider<ConsentCacheManager> {
    private final AppCoreComponent appCoreComponent;

    ConsentCacheManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager());
    }
  }

  // Feeds RegisterViewModel and is also an input to ConsentProvider_Factory.
  private static final class PublicServiceProvider implements Provider<PublicService> {
    private final AppCoreComponent appCoreComponent;

    PublicServiceProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public PublicService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.publicService());
    }
  }

  // Analytics reaches eight view models: register, login, new payment method, change password,
  // reset password, edit user data, Lpn edit and subscription screen.
  private static final class AnalyticsProvider implements Provider<Analytics> {
    private final AppCoreComponent appCoreComponent;

    AnalyticsProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.analytics());
    }
  }

  // Only LoginViewModel uses the login provider.
  private static final class LoginProviderProvider implements Provider<LoginProvider> {
    private final AppCoreComponent appCoreComponent;

    LoginProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LoginProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.loginProvider());
    }
  }

  // Reaches no view model directly; its only consumer is ConsentProvider_Factory.
  private static final class UserServiceProvider implements Provider<UserService> {
    private final AppCoreComponent appCoreComponent;

    UserServiceProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userService());
    }
  }

  // AuthControllerViewModel is the only consumer of the consent manager.
  private static final class ConsentManagerProvider implements Provider<ConsentManager> {
    private final AppCoreComponent appCoreComponent;

    ConsentManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentManager());
    }
  }

  // Shared by PreLoginViewModel and LogoutViewModel.
  private static final class AccountsProviderProvider implements Provider<AccountsProvider> {
    private final AppCoreComponent appCoreComponent;

    AccountsProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AccountsProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.accountsProvider());
    }
  }

  // Sole dependency of MandateMigrationViewModel.
  private static final class FsPayMigrationProviderProvider implements Provider<FsPayMigrationProvider> {
    private final AppCoreComponent appCoreComponent;

    FsPayMigrationProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayMigrationProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayMigrationProvider());
    }
  }

  // Wraps application(); the Application it returns goes only to SubscriptionScreenViewModel, as
  // do the results of the five delegating providers that follow.
  private static final class ApplicationProvider implements Provider<Application> {
    private final AppCoreComponent appCoreComponent;

    ApplicationProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.application());
    }
  }

  private static final class FirebaseStorageProviderProvider implements Provider<FirebaseStorageProvider> {
    private final AppCoreComponent appCoreComponent;

    FirebaseStorageProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FirebaseStorageProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.firebaseStorageProvider());
    }
  }

  private static final class AdjustParamsCacheProvider implements Provider<AdjustParamsCache> {
    private final AppCoreComponent appCoreComponent;

    AdjustParamsCacheProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AdjustParamsCache get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.adjustParamsCache());
    }
  }

  private static final class ServerInfoProviderProvider implements Provider<ServerInfoProvider> {
    private final AppCoreComponent appCoreComponent;

    ServerInfoProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ServerInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.serverInfoProvider());
    }
  }

  private static final class VoucherProviderProvider implements Provider<VoucherProvider> {
    private final AppCoreComponent appCoreComponent;

    VoucherProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public VoucherProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.voucherProvider());
    }
  }

  private static final class UserPreferencesProvider implements Provider<UserPreferences> {
    private final AppCoreComponent appCoreComponent;

    UserPreferencesProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userPreferences());
    }
  }

  // Shared by DkvPaymentMethodViewModel and FsPaymentViewModel. Each get() asks AppCoreComponent
  // again, so whether both view models see one FsPayProvider instance depends on that accessor.
  private static final class FsPayProviderProvider implements Provider<FsPayProvider> {
    private final AppCoreComponent appCoreComponent;

    FsPayProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());
    }
  }
}
