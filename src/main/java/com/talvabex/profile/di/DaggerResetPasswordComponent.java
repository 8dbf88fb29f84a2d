/*
 * Supplies the reset-password activity and fragments with a ViewModelInjectFactory that can build
 * any of twenty ViewModel types from dependencies held by an AppCoreComponent. The Builder takes
 * the parent component and the constructor runs initialize once to fill every provider field. Each
 * inject call then builds a fresh class-to-provider map and factory and stores that factory on the
 * target. Leaf dependencies come from small nested Provider classes, each calling one
 * AppCoreComponent accessor on every get() and rejecting a null result. The ViewModel providers
 * are composed from those leaves through the *_Factory.create calls, so the order of assignments
 * in initialize is the one call order the code depends on.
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
import com.talvabex.profile.password.reset.ResetPasswordActivity;
import com.talvabex.profile.password.reset.ResetPasswordActivity_MembersInjector;
import com.talvabex.profile.password.reset.ResetPasswordConfirmFragment;
import com.talvabex.profile.password.reset.ResetPasswordConfirmFragment_MembersInjector;
import com.talvabex.profile.password.reset.ResetPasswordFragment;
import com.talvabex.profile.password.reset.ResetPasswordFragment_MembersInjector;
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
 * Implements ResetPasswordComponent for three injection targets. The ViewModel map it hands out
 * still covers twenty ViewModel types, so a target's factory can resolve ViewModels far beyond the
 * reset-password screens.
 */
public final class DaggerResetPasswordComponent implements ResetPasswordComponent {
  /**
   * Every Provider field here is non-final and is written only inside initialize. Because the
   * constructor calls initialize before returning, all of them are set once an instance exists; a
   * field read before its assignment line in initialize would be null.
   */
  private Provider<TokenManager> tokenManagerProvider;

  /**
   * This field is fed by the accessor provideSessionManager rather than one named sessionManager.
   * It is the most widely shared leaf, passed to ten of the ViewModel factories.
   */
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
   * This is the only non-ViewModel dependency assembled locally from a factory instead of being
   * read from appCoreComponent. It combines publicServiceProvider and userServiceProvider.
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
   * This field and the five leaf fields after it are read by no factory except
   * SubscriptionScreenViewModel's.
   */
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
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked that appCoreComponent is non-null.
   */
  private DaggerResetPasswordComponent(AppCoreComponent appCoreComponent) {

    initialize(appCoreComponent);
  }

  /**
   * A new Builder has appCoreComponent unset. appCoreComponent(...) must be called before build(),
   * or build fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on every call; nothing caches it. The capacity hint of 20 equals the number
   * of put calls, so the map never has to grow. The raw (Provider) casts are needed because a
   * Provider<ProfileViewModel> is not a Provider<ViewModel> under Java's invariant generics, so
   * each typed field is widened to fit the map's value type. Registering a ViewModel requires both
   * its field and a put line here. A type missing from the map cannot be looked up through the
   * factory.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>>
      mapOfClassOfAndProviderOfViewModel() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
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
   * Wraps a freshly built map in a new ViewModelInjectFactory. Each injected target therefore owns
   * its own factory instance, while the Provider objects inside the map are the shared fields of
   * this component.
   */
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Order matters throughout: each *_Factory.create and each ConsentProvider_Factory.create
   * receives the current field values. Every leaf must therefore be assigned before any create
   * call that lists it. For example, consentProvider at 239 depends on publicServiceProvider (232)
   * and userServiceProvider (238). If those assignments were moved below it, null providers would
   * be passed in. The unchecked suppression covers the raw Provider use in this class.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppCoreComponent appCoreComponent) {
    // The Source wrappers only store the component reference. No accessor on appCoreComponent runs
    // here; each accessor call is deferred until get() is called on the wrapper.
    this.tokenManagerProvider = new TokenManagerSource(appCoreComponent);
    this.provideSessionManagerProvider = new SessionManagerSource(appCoreComponent);
    this.sessionCacheManagerProvider = new SessionCacheManagerSource(appCoreComponent);
    this.profileProvider = new ProfileProviderSource(appCoreComponent);
    this.logoutProvider = new LogoutProviderSource(appCoreComponent);
    this.lpnManagerProvider = new LpnManagerSource(appCoreComponent);
    this.remoteConfigManagerProvider = new RemoteConfigManagerSource(appCoreComponent);
    // The seven arguments are positional and must match the factory's parameter order. Swapping
    // two providers of different types would not compile, but the ViewModel types each need a
    // distinct set, so each call lists exactly the leaves that ViewModel takes.
    this.profileViewModelProvider =
        ProfileViewModel_Factory.create(
            tokenManagerProvider,
            provideSessionManagerProvider,
            sessionCacheManagerProvider,
            profileProvider,
            logoutProvider,
            lpnManagerProvider,
            remoteConfigManagerProvider);
    // The field name and the accessor it wraps both spell Cachemanager with a lower-case m, as
    // does the accessor called in ConsentCacheManagerSource.
    this.consentCachemanagerProvider = new ConsentCacheManagerSource(appCoreComponent);
    this.publicServiceProvider = new PublicServiceSource(appCoreComponent);
    this.analyticsProvider = new AnalyticsSource(appCoreComponent);
    // RegisterViewModel shares profileProvider and analyticsProvider with other ViewModels.
    // Because the same Provider objects are passed, whatever the appCoreComponent accessors return
    // is what every consumer sees.
    this.registerViewModelProvider =
        RegisterViewModel_Factory.create(
            profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new LoginProviderSource(appCoreComponent);
    this.userServiceProvider = new UserServiceSource(appCoreComponent);
    this.consentProvider =
        ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    // LoginViewModel is the only ViewModel that takes consentProvider, so consentProvider has to
    // be built before this assignment.
    this.loginViewModelProvider =
        LoginViewModel_Factory.create(
            loginProvider,
            consentCachemanagerProvider,
            provideSessionManagerProvider,
            tokenManagerProvider,
            analyticsProvider,
            consentProvider,
            profileProvider);
    this.paymentMethodListViewModelProvider =
        PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider =
        NewPaymentMethodViewModel_Factory.create(
            profileProvider,
            provideSessionManagerProvider,
            analyticsProvider,
            remoteConfigManagerProvider);
    // consentManagerProvider is assigned directly before its single consumer,
    // AuthControllerViewModel.
    this.consentManagerProvider = new ConsentManagerSource(appCoreComponent);
    this.authControllerViewModelProvider =
        AuthControllerViewModel_Factory.create(
            consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    // accountsProvider is shared by PreLoginViewModel and LogoutViewModel, and both assignments
    // follow this line.
    this.accountsProvider = new AccountsProviderSource(appCoreComponent);
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    this.addEmailViewModelProvider =
        AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    this.changePasswordViewModelProvider =
        ChangePasswordViewModel_Factory.create(
            profileProvider, tokenManagerProvider, analyticsProvider);
    // The ResetPasswordViewModel provider is the entry this component's own targets would look up
    // by class. It needs profile, analytics and session-manager providers, all assigned earlier.
    this.resetPasswordViewModelProvider =
        ResetPasswordViewModel_Factory.create(
            profileProvider, analyticsProvider, provideSessionManagerProvider);
    this.subscriptionSuccessViewModelProvider =
        SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    // fsPayMigrationProvider has a single consumer, MandateMigrationViewModel.
    this.fsPayMigrationProvider = new FsPayMigrationProviderSource(appCoreComponent);
    this.mandateMigrationViewModelProvider =
        MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    this.logoutViewModelProvider =
        LogoutViewModel_Factory.create(
            tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    this.editUserDataViewModelProvider =
        EditUserDataViewModel_Factory.create(
            provideSessionManagerProvider, profileProvider, analyticsProvider);
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider =
        LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    // The six Source wrappers from here to 291 exist only to feed SubscriptionScreenViewModel
    // below, which takes eight providers in total.
    this.applicationProvider = new ApplicationSource(appCoreComponent);
    this.firebaseStorageProvider = new FirebaseStorageProviderSource(appCoreComponent);
    this.adjustParamsCacheProvider = new AdjustParamsCacheSource(appCoreComponent);
    this.serverInfoProvider = new ServerInfoProviderSource(appCoreComponent);
    this.voucherProvider = new VoucherProviderSource(appCoreComponent);
    this.userPreferencesProvider = new UserPreferencesSource(appCoreComponent);
    // The eight arguments mix the six new leaves with remoteConfigManagerProvider and
    // analyticsProvider, which were assigned much earlier.
    this.subscriptionScreenViewModelProvider =
        SubscriptionScreenViewModel_Factory.create(
            applicationProvider,
            firebaseStorageProvider,
            remoteConfigManagerProvider,
            adjustParamsCacheProvider,
            serverInfoProvider,
            voucherProvider,
            analyticsProvider,
            userPreferencesProvider);
    // fsPayProvider is shared by the DKV payment-method and FS payment ViewModels, so it must
    // precede both.
    this.fsPayProvider = new FsPayProviderSource(appCoreComponent);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    this.fsPaymentViewModelProvider =
        FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    // This is the last assignment. After it, every field that mapOfClassOfAndProviderOfViewModel
    // reads is non-null.
    this.invoicesViewModelProvider =
        InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  /**
   * Delegates to the private injector and discards the returned reference. Each call builds a new
   * map and factory.
   */
  @Override
  public void inject(ResetPasswordActivity resetPasswordActivity) {
    injectResetPasswordActivity(resetPasswordActivity);
  }

  @Override
  public void inject(ResetPasswordFragment resetPasswordFragment) {
    injectResetPasswordFragment(resetPasswordFragment);
  }

  @Override
  public void inject(ResetPasswordConfirmFragment resetPasswordConfirmFragment) {
    injectResetPasswordConfirmFragment(resetPasswordConfirmFragment);
  }

  /**
   * Sets the activity's view-model factory through its MembersInjector and returns the same
   * object. Calling it twice replaces the earlier factory with a new one built over the same
   * shared providers.
   */
  private ResetPasswordActivity injectResetPasswordActivity(
      ResetPasswordActivity resetPasswordActivity) {
    ResetPasswordActivity_MembersInjector.injectViewModelFactory(
        resetPasswordActivity, viewModelInjectFactory());
    return resetPasswordActivity;
  }

  /**
   * Works the same way as the activity injector. The fragment receives its own factory rather than
   * one shared with its activity.
   */
  private ResetPasswordFragment injectResetPasswordFragment(
      ResetPasswordFragment resetPasswordFragment) {
    ResetPasswordFragment_MembersInjector.injectViewModelFactory(
        resetPasswordFragment, viewModelInjectFactory());
    return resetPasswordFragment;
  }

  /**
   * This is the third target. Like the other two, it receives only a view-model factory and no
   * other member.
   */
  private ResetPasswordConfirmFragment injectResetPasswordConfirmFragment(
      ResetPasswordConfirmFragment resetPasswordConfirmFragment) {
    ResetPasswordConfirmFragment_MembersInjector.injectViewModelFactory(
        resetPasswordConfirmFragment, viewModelInjectFactory());
    return resetPasswordConfirmFragment;
  }

  /**
   * Holds the single required input until build(). A Builder can call build() more than once, and
   * each call creates a separate component with its own providers.
   */
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {}

    /**
     * Preconditions.checkNotNull throws at once on a null argument, so the null surfaces here
     * rather than at build(). A second call overwrites the first value.
     */
    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException if appCoreComponent was never set.
     * The component is only constructed after that check passes.
     */
    public ResetPasswordComponent build() {
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerResetPasswordComponent(appCoreComponent);
    }
  }

  /**
   * This is the first of the Source adapters. Each one keeps the parent component and, on every
   * get(), calls exactly one accessor. checkNotNullFromComponent turns a null result into an
   * exception, so no consumer receives null from any Source.
   */
  private static class AccountsProviderSource implements Provider<AccountsProvider> {
    private final AppCoreComponent appCoreComponent;

    AccountsProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AccountsProvider get() {
      // The accessor runs again on every get(). Whether the same AccountsProvider comes back each
      // time depends on appCoreComponent.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.accountsProvider());
    }
  }

  private static class AdjustParamsCacheSource implements Provider<AdjustParamsCache> {
    private final AppCoreComponent appCoreComponent;

    AdjustParamsCacheSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AdjustParamsCache get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.adjustParamsCache());
    }
  }

  private static class AnalyticsSource implements Provider<Analytics> {
    private final AppCoreComponent appCoreComponent;

    AnalyticsSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Analytics get() {
      // Analytics is the leaf with the most consumers: ten of the twenty ViewModel factories are
      // given this provider.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.analytics());
    }
  }

  private static class ApplicationSource implements Provider<Application> {
    private final AppCoreComponent appCoreComponent;

    ApplicationSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Application get() {
      // This call feeds only SubscriptionScreenViewModel, through applicationProvider.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.application());
    }
  }

  private static class ConsentCacheManagerSource implements Provider<ConsentCacheManager> {
    private final AppCoreComponent appCoreComponent;

    ConsentCacheManagerSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentCacheManager get() {
      // The call uses the accessor spelled consentCachemanager, matching the field name.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager());
    }
  }

  private static class ConsentManagerSource implements Provider<ConsentManager> {
    private final AppCoreComponent appCoreComponent;

    ConsentManagerSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentManager get() {
      // This read reaches AuthControllerViewModel only.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentManager());
    }
  }

  private static class FirebaseStorageProviderSource implements Provider<FirebaseStorageProvider> {
    private final AppCoreComponent appCoreComponent;

    FirebaseStorageProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FirebaseStorageProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.firebaseStorageProvider());
    }
  }

  private static class FsPayMigrationProviderSource implements Provider<FsPayMigrationProvider> {
    private final AppCoreComponent appCoreComponent;

    FsPayMigrationProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayMigrationProvider get() {
      // A null from fsPayMigrationProvider() fails here, when MandateMigrationViewModel's
      // dependencies are resolved, not when the component is built.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayMigrationProvider());
    }
  }

  private static class FsPayProviderSource implements Provider<FsPayProvider> {
    private final AppCoreComponent appCoreComponent;

    FsPayProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());
    }
  }

  private static class LogoutProviderSource implements Provider<LogoutProvider> {
    private final AppCoreComponent appCoreComponent;

    LogoutProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LogoutProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.logoutProvider());
    }
  }

  private static class LoginProviderSource implements Provider<LoginProvider> {
    private final AppCoreComponent appCoreComponent;

    LoginProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LoginProvider get() {
      // loginProvider() feeds only LoginViewModel.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.loginProvider());
    }
  }

  private static class LpnManagerSource implements Provider<LpnManager> {
    private final AppCoreComponent appCoreComponent;

    LpnManagerSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LpnManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.lpnManager());
    }
  }

  private static class ProfileProviderSource implements Provider<ProfileProvider> {
    private final AppCoreComponent appCoreComponent;

    ProfileProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ProfileProvider get() {
      // ProfileProvider has nine consumers, which makes it the second most shared leaf after
      // Analytics.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider());
    }
  }

  private static class PublicServiceSource implements Provider<PublicService> {
    private final AppCoreComponent appCoreComponent;

    PublicServiceSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public PublicService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.publicService());
    }
  }

  private static class RemoteConfigManagerSource implements Provider<RemoteConfigManager> {
    private final AppCoreComponent appCoreComponent;

    RemoteConfigManagerSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public RemoteConfigManager get() {
      // remoteConfigManager() is read for ProfileViewModel, NewPaymentMethodViewModel and
      // SubscriptionScreenViewModel.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.remoteConfigManager());
    }
  }

  private static class ServerInfoProviderSource implements Provider<ServerInfoProvider> {
    private final AppCoreComponent appCoreComponent;

    ServerInfoProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ServerInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.serverInfoProvider());
    }
  }

  private static class SessionCacheManagerSource implements Provider<SessionCacheManager> {
    private final AppCoreComponent appCoreComponent;

    SessionCacheManagerSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionCacheManager get() {
      // sessionCacheManager() reaches ProfileViewModel and AddEmailViewModel.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager());
    }
  }

  private static class SessionManagerSource implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    SessionManagerSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      // The accessor is provideSessionManager, not sessionManager; the field
      // provideSessionManagerProvider mirrors that name.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  private static class TokenManagerSource implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    TokenManagerSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      // tokenManager() is shared by ProfileViewModel, LoginViewModel, ChangePasswordViewModel and
      // LogoutViewModel.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }

  private static class UserPreferencesSource implements Provider<UserPreferences> {
    private final AppCoreComponent appCoreComponent;

    UserPreferencesSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userPreferences());
    }
  }

  private static class UserServiceSource implements Provider<UserService> {
    private final AppCoreComponent appCoreComponent;

    UserServiceSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserService get() {
      // userService() is only read when consentProvider builds its ConsentProvider, and so only on
      // the LoginViewModel path.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userService());
    }
  }

  private static class VoucherProviderSource implements Provider<VoucherProvider> {
    private final AppCoreComponent appCoreComponent;

    VoucherProviderSource(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public VoucherProvider get() {
      // This is the last adapter. voucherProvider() serves SubscriptionScreenViewModel alone, like
      // the other leaves assigned from 286 on.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.voucherProvider());
    }
  }
}
