/*
 * Wires the objects needed by the pre-registration and profile screens, taking everything from an
 * AppCoreComponent it is built with. Each object this class needs from the core component is
 * wrapped in a small Provider whose get() asks that component for the object and checks it is not
 * null. Those providers feed one factory per ViewModel, and the twenty ViewModel providers are
 * collected into a map keyed by ViewModel class. That map backs the ViewModelInjectFactory handed
 * to AuthenticationControllerActivity, while PreRegistrationChooserFragment receives only an
 * Analytics object read straight from the core component. Instances come only from the Builder,
 * and the constructor runs initialize so every provider field is set before any inject call.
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
import com.talvabex.profile.auth.AuthenticationControllerActivity;
import com.talvabex.profile.auth.AuthenticationControllerActivity_MembersInjector;
import com.talvabex.profile.auth.LoginViewModel;
import com.talvabex.profile.auth.LoginViewModel_Factory;
import com.talvabex.profile.auth.PreLoginViewModel;
import com.talvabex.profile.auth.PreLoginViewModel_Factory;
import com.talvabex.profile.auth.PreRegistrationChooserFragment;
import com.talvabex.profile.auth.PreRegistrationChooserFragment_MembersInjector;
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
 * No caching wrapper is applied to any provider in this class, so whether repeated get() calls
 * share one instance depends on the ViewModel factories and on what the core component returns.
 */
public final class DaggerPreRegistrationComponent implements PreRegistrationComponent {
  /**
   * All Provider fields are assigned exactly once, in initialize, and are null until then; the
   * ones backed by a Getter class ask the core component again on every get().
   */
  private Provider<TokenManager> tokenManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  private Provider<ProfileProvider> profileProvider;

  private Provider<LogoutProvider> logoutProvider;

  private Provider<LpnManager> lpnManagerProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Built by ProfileViewModel_Factory from seven of the providers above; the ViewModel providers
   * are the values placed into the class-keyed map.
   */
  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  private Provider<PublicService> publicServiceProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<LoginProvider> loginProvider;

  private Provider<UserService> userServiceProvider;

  /**
   * Unlike the other non-ViewModel dependencies, this one is not fetched from the core component
   * but assembled here from publicServiceProvider and userServiceProvider.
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

  /**
   * Shared by two ViewModels, DkvPaymentMethodViewModel and FsPaymentViewModel, so both read from
   * the same Getter.
   */
  private Provider<FsPayProvider> fsPayProvider;

  private Provider<DkvPaymentMethodViewModel> dkvPaymentMethodViewModelProvider;

  private Provider<FsPaymentViewModel> fsPaymentViewModelProvider;

  private Provider<InvoicesViewModel> invoicesViewModelProvider;

  /**
   * Kept after construction because injectPreRegistrationChooserFragment reads analytics from it
   * directly instead of going through analyticsProvider.
   */
  private final AppCoreComponent appCoreComponent;

  /**
   * Private so that the only way in is Builder.build, which has already rejected a null core
   * component.
   */
  private DaggerPreRegistrationComponent(AppCoreComponent appCoreComponentParam) {
    this.appCoreComponent = appCoreComponentParam;
    // Must run here, before the object is handed out: mapOfClassOfAndProviderOfViewModel reads the
    // provider fields, which would still be null otherwise.
    initialize(appCoreComponentParam);

  }

  /**
   * Entry point for callers; set the core component on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on every call, with twenty entries matching the expected size passed to
   * newMapBuilder. The raw Provider casts let a Provider<ProfileViewModel> stand in for a
   * Provider<ViewModel>, which Java generics would otherwise reject because they are invariant.
   * Adding a ViewModel means adding its field, creating it in initialize, putting it here, and
   * raising the expected size.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> 
      mapOfClassOfAndProviderOfViewModel() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
        .put(ProfileViewModel.class, ((Provider) profileViewModelProvider))
        .put(RegisterViewModel.class, ((Provider) registerViewModelProvider))
        .put(LoginViewModel.class, ((Provider) loginViewModelProvider))
        .put(PaymentMethodListViewModel.class, ((Provider) paymentMethodListViewModelProvider))
        .put(NewPaymentMethodViewModel.class, ((Provider) newPaymentMethodViewModelProvider))
        .put(AuthControllerViewModel.class, ((Provider) authControllerViewModelProvider))
        .put(PreLoginViewModel.class, ((Provider) preLoginViewModelProvider))
        .put(AddEmailViewModel.class, ((Provider) addEmailViewModelProvider))
        .put(ChangePasswordViewModel.class, ((Provider) changePasswordViewModelProvider))
        .put(ResetPasswordViewModel.class, ((Provider) resetPasswordViewModelProvider))
        .put(SubscriptionSuccessViewModel.class, ((Provider) subscriptionSuccessViewModelProvider))
        .put(MandateMigrationViewModel.class, ((Provider) mandateMigrationViewModelProvider))
        .put(LogoutViewModel.class, ((Provider) logoutViewModelProvider))
        .put(EditUserDataViewModel.class, ((Provider) editUserDataViewModelProvider))
        .put(LpnListViewModel.class, ((Provider) lpnListViewModelProvider))
        .put(LpnEditViewModel.class, ((Provider) lpnEditViewModelProvider))
        .put(SubscriptionScreenViewModel.class, ((Provider) subscriptionScreenViewModelProvider))
        .put(DkvPaymentMethodViewModel.class, ((Provider) dkvPaymentMethodViewModelProvider))
        .put(FsPaymentViewModel.class, ((Provider) fsPaymentViewModelProvider))
        .put(InvoicesViewModel.class, ((Provider) invoicesViewModelProvider))
        .build();
  }

  /**
   * Each call wraps a freshly built map, so every injected activity gets its own factory object,
   * though the providers inside it are the shared fields of this component.
   */
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Order matters: Java passes each field's current value into create, so a provider must be
   * assigned before any factory that uses it. For example, profileProvider is set before
   * ProfileViewModel_Factory.create receives it; swapping those two statements would hand that
   * factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppCoreComponent appCoreComponentParam) {
    // These seven core-component providers are exactly the inputs ProfileViewModel needs, so they
    // are set first.
    this.tokenManagerProvider = new TokenManagerGetter(appCoreComponentParam);
    this.provideSessionManagerProvider = new SessionManagerGetter(appCoreComponentParam);
    this.sessionCacheManagerProvider = new SessionCacheManagerGetter(appCoreComponentParam);
    this.profileProvider = new ProfileProviderGetter(appCoreComponentParam);
    this.logoutProvider = new LogoutProviderGetter(appCoreComponentParam);
    this.lpnManagerProvider = new LpnManagerGetter(appCoreComponentParam);
    this.remoteConfigManagerProvider = new RemoteConfigManagerGetter(appCoreComponentParam);
    // Arguments are positional and must follow the order of the factory's create parameters; a
    // swap between two providers of the same type would still compile.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new ConsentCacheManagerGetter(appCoreComponentParam);
    this.publicServiceProvider = new PublicServiceGetter(appCoreComponentParam);
    this.analyticsProvider = new AnalyticsGetter(appCoreComponentParam);
    // Reuses profileProvider and analyticsProvider; each dependency is wrapped once and passed to
    // every factory that needs it.
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new LoginProviderGetter(appCoreComponentParam);
    this.userServiceProvider = new UserServiceGetter(appCoreComponentParam);
    // Placed after both publicServiceProvider and userServiceProvider are set and before
    // loginViewModelProvider, which is its only consumer here.
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    this.consentManagerProvider = new ConsentManagerGetter(appCoreComponentParam);
    // consentManagerProvider is assigned just before this line because AuthControllerViewModel is
    // the only factory that takes it.
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    this.accountsProvider = new AccountsProviderGetter(appCoreComponentParam);
    // accountsProvider is later reused by LogoutViewModel, so its assignment must stay above that
    // factory call too.
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);
    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    this.fsPayMigrationProvider = new FsPayMigrationProviderGetter(appCoreComponentParam);
    // fsPayMigrationProvider is created just above since this is its only consumer.
    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    this.editUserDataViewModelProvider = EditUserDataViewModel_Factory.create(provideSessionManagerProvider, profileProvider, analyticsProvider);
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider = LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    // These six core-component providers are used only by SubscriptionScreenViewModel, the factory
    // with the most inputs here, eight in all.
    this.applicationProvider = new ApplicationGetter(appCoreComponentParam);
    this.firebaseStorageProvider = new FirebaseStorageProviderGetter(appCoreComponentParam);
    this.adjustParamsCacheProvider = new AdjustParamsCacheGetter(appCoreComponentParam);
    this.serverInfoProvider = new ServerInfoProviderGetter(appCoreComponentParam);
    this.voucherProvider = new VoucherProviderGetter(appCoreComponentParam);
    this.userPreferencesProvider = new UserPreferencesGetter(appCoreComponentParam);
    // Also draws on remoteConfigManagerProvider and analyticsProvider, which were set much earlier
    // in this method.
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    this.fsPayProvider = new FsPayProviderGetter(appCoreComponentParam);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    // Last assignment; after this, every field read by mapOfClassOfAndProviderOfViewModel is
    // non-null.
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  /**
   * Fills the activity's ViewModel factory; the returned instance from the helper is ignored.
   */
  @Override
  public void inject(AuthenticationControllerActivity authenticationControllerActivity) {
    injectAuthenticationControllerActivity(authenticationControllerActivity);
  }

  /**
   * Fills only the fragment's analytics dependency; the ViewModel map is not built on this path.
   */
  @Override
  public void inject(PreRegistrationChooserFragment preRegistrationChooserFragment) {
    injectPreRegistrationChooserFragment(preRegistrationChooserFragment);
  }

  /**
   * Builds a new ViewModelInjectFactory, and with it a new twenty-entry map, each time an activity
   * is injected, then sets it on the activity.
   */
  private AuthenticationControllerActivity injectAuthenticationControllerActivity(
      AuthenticationControllerActivity instance) {
    AuthenticationControllerActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Reads analytics once from the core component at injection time; checkNotNullFromComponent
   * throws NullPointerException if the core component returns null.
   */
  private PreRegistrationChooserFragment injectPreRegistrationChooserFragment(
      PreRegistrationChooserFragment instance) {
    PreRegistrationChooserFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    return instance;
  }

  /**
   * Collects the single required input, the core component, before creating a component.
   */
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    /**
     * A null argument is rejected here with NullPointerException rather than at build time;
     * calling it again replaces the earlier component.
     */
    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    /**
     * If appCoreComponent was never set, checkBuilderRequirement throws IllegalStateException
     * naming AppCoreComponent; each successful call returns a new component over the same core
     * component.
     */
    public PreRegistrationComponent build() {
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerPreRegistrationComponent(appCoreComponent);
    }
  }

  /**
   * Every nested Getter class below has the same shape: it keeps the core component and, on each
   * get(), calls one of its accessor methods and throws NullPointerException if that returns null.
   */
  private static class AccountsProviderGetter implements Provider<AccountsProvider> {
    private final AppCoreComponent appCoreComponent;

    AccountsProviderGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AccountsProvider get() {
      // Asked again on each get(), so this class holds no AccountsProvider reference of its own.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.accountsProvider());
    }
  }

  private static class AdjustParamsCacheGetter implements Provider<AdjustParamsCache> {
    private final AppCoreComponent appCoreComponent;

    AdjustParamsCacheGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AdjustParamsCache get() {
      // Used only by SubscriptionScreenViewModel through adjustParamsCacheProvider.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.adjustParamsCache());
    }
  }

  private static class AnalyticsGetter implements Provider<Analytics> {
    private final AppCoreComponent appCoreComponent;

    AnalyticsGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Analytics get() {
      // The fragment injection path reads the same accessor directly instead of using this Getter.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.analytics());
    }
  }

  private static class ApplicationGetter implements Provider<Application> {
    private final AppCoreComponent appCoreComponent;

    ApplicationGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Application get() {
      // Supplies the Application object to SubscriptionScreenViewModel, its only consumer here.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.application());
    }
  }

  private static class ConsentCacheManagerGetter implements Provider<ConsentCacheManager> {
    private final AppCoreComponent appCoreComponent;

    ConsentCacheManagerGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentCacheManager get() {
      // The accessor is spelled consentCachemanager on the core component, and the matching field
      // keeps that spelling.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager());
    }
  }

  private static class ConsentManagerGetter implements Provider<ConsentManager> {
    private final AppCoreComponent appCoreComponent;

    ConsentManagerGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentManager get() {
      // Only AuthControllerViewModel depends on this one.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentManager());
    }
  }

  private static class FirebaseStorageProviderGetter implements Provider<FirebaseStorageProvider> {
    private final AppCoreComponent appCoreComponent;

    FirebaseStorageProviderGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FirebaseStorageProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.firebaseStorageProvider());
    }
  }

  private static class FsPayMigrationProviderGetter implements Provider<FsPayMigrationProvider> {
    private final AppCoreComponent appCoreComponent;

    FsPayMigrationProviderGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayMigrationProvider get() {
      // Feeds MandateMigrationViewModel, the only consumer of fsPayMigrationProvider.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayMigrationProvider());
    }
  }

  private static class FsPayProviderGetter implements Provider<FsPayProvider> {
    private final AppCoreComponent appCoreComponent;

    FsPayProviderGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayProvider get() {
      // Backs fsPayProvider, shared by two payment ViewModels.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());
    }
  }

  private static class LoginProviderGetter implements Provider<LoginProvider> {
    private final AppCoreComponent appCoreComponent;

    LoginProviderGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LoginProvider get() {
      // Consumed only by LoginViewModel.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.loginProvider());
    }
  }

  private static class LogoutProviderGetter implements Provider<LogoutProvider> {
    private final AppCoreComponent appCoreComponent;

    LogoutProviderGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LogoutProvider get() {
      // Shared by ProfileViewModel and LogoutViewModel.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.logoutProvider());
    }
  }

  private static class LpnManagerGetter implements Provider<LpnManager> {
    private final AppCoreComponent appCoreComponent;

    LpnManagerGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LpnManager get() {
      // Shared by ProfileViewModel, LpnListViewModel and LpnEditViewModel.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.lpnManager());
    }
  }

  private static class ProfileProviderGetter implements Provider<ProfileProvider> {
    private final AppCoreComponent appCoreComponent;

    ProfileProviderGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ProfileProvider get() {
      // The most widely used dependency here, passed to nine ViewModel factories.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider());
    }
  }

  private static class PublicServiceGetter implements Provider<PublicService> {
    private final AppCoreComponent appCoreComponent;

    PublicServiceGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public PublicService get() {
      // Used by RegisterViewModel directly and by consentProvider, which in turn feeds
      // LoginViewModel.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.publicService());
    }
  }

  private static class RemoteConfigManagerGetter implements Provider<RemoteConfigManager> {
    private final AppCoreComponent appCoreComponent;

    RemoteConfigManagerGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public RemoteConfigManager get() {
      // Shared by ProfileViewModel, NewPaymentMethodViewModel and SubscriptionScreenViewModel.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.remoteConfigManager());
    }
  }

  private static class ServerInfoProviderGetter implements Provider<ServerInfoProvider> {
    private final AppCoreComponent appCoreComponent;

    ServerInfoProviderGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ServerInfoProvider get() {
      // Consumed only by SubscriptionScreenViewModel.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.serverInfoProvider());
    }
  }

  private static class SessionCacheManagerGetter implements Provider<SessionCacheManager> {
    private final AppCoreComponent appCoreComponent;

    SessionCacheManagerGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionCacheManager get() {
      // Shared by ProfileViewModel and AddEmailViewModel.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager());
    }
  }

  private static class SessionManagerGetter implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    SessionManagerGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    /**
     * Unlike the other Getters, its class name does not mirror the accessor, which is
     * provideSessionManager.
     */
    @Override
    public SessionManager get() {
      // Feeds provideSessionManagerProvider, which ten of the ViewModel factories take.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  private static class TokenManagerGetter implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    TokenManagerGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      // Shared by ProfileViewModel, LoginViewModel, ChangePasswordViewModel and LogoutViewModel.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }

  private static class UserPreferencesGetter implements Provider<UserPreferences> {
    private final AppCoreComponent appCoreComponent;

    UserPreferencesGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserPreferences get() {
      // Consumed only by SubscriptionScreenViewModel.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userPreferences());
    }
  }

  private static class UserServiceGetter implements Provider<UserService> {
    private final AppCoreComponent appCoreComponent;

    UserServiceGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserService get() {
      // Used only as an input to consentProvider, not passed to any ViewModel factory directly.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userService());
    }
  }

  private static class VoucherProviderGetter implements Provider<VoucherProvider> {
    private final AppCoreComponent appCoreComponent;

    VoucherProviderGetter(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public VoucherProvider get() {
      // Consumed only by SubscriptionScreenViewModel, the last of its eight inputs to be wired.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.voucherProvider());
    }
  }
}
