/*
 * Builds, from one AppCoreComponent, a Dagger component that gives a ViewModelInjectFactory to
 * NewPaymentMethodActivity, NewPaymentMethodFragment and DkvPaymentMethodActivity. The Builder
 * takes the AppCoreComponent and passes it through the private constructor to initialize.
 * initialize fills the provider fields once. It first creates adapter providers that forward to
 * AppCoreComponent accessors, then creates per-ViewModel factories from those adapters. Each
 * inject call builds a fresh map of 20 ViewModel classes to their providers, wraps it in a
 * ViewModelInjectFactory and stores that on the target. The provider fields are the only shared
 * state and are written only during construction, so inject needs a component that came out of
 * build().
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
import com.talvabex.profile.payments.DkvPaymentMethodActivity;
import com.talvabex.profile.payments.DkvPaymentMethodActivity_MembersInjector;
import com.talvabex.profile.payments.DkvPaymentMethodViewModel;
import com.talvabex.profile.payments.DkvPaymentMethodViewModel_Factory;
import com.talvabex.profile.payments.NewPaymentMethodActivity;
import com.talvabex.profile.payments.NewPaymentMethodActivity_MembersInjector;
import com.talvabex.profile.payments.NewPaymentMethodFragment;
import com.talvabex.profile.payments.NewPaymentMethodFragment_MembersInjector;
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
 * Instances come only from Builder.build, because the constructor is private. Nothing here caches
 * objects, since no provider is wrapped in a caching layer. Each get() therefore goes back to the
 * AppCoreComponent or to a ViewModel factory, and those decide whether the same object comes back.
 */
public final class DaggerNewPaymentMethodComponent implements NewPaymentMethodComponent {
  /**
   * Every field below is assigned once in initialize and read afterwards by the ViewModel map. A
   * field never assigned would stay null and be handed as null to any factory that lists it.
   * Dependency adapters and ViewModel factories are interleaved in the same order initialize
   * creates them.
   */
  private Provider<TokenManager> tokenManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  private Provider<ProfileProvider> profileProvider;

  private Provider<LogoutProvider> logoutProvider;

  private Provider<LpnManager> lpnManagerProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  /**
   * The lowercase "m" matches the AppCoreComponent accessor consentCachemanager() that this
   * provider forwards to.
   */
  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  private Provider<PublicService> publicServiceProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<LoginProvider> loginProvider;

  private Provider<UserService> userServiceProvider;

  /**
   * Unlike the neighbouring dependency fields, this one is not read from AppCoreComponent. It is
   * built locally by ConsentProvider_Factory from publicServiceProvider and userServiceProvider.
   */
  private Provider<ConsentProvider> consentProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<PaymentMethodListViewModel> paymentMethodListViewModelProvider;

  private Provider<NewPaymentMethodViewModel> newPaymentMethodViewModelProvider;

  private Provider<AuthControllerViewModel> authControllerViewModelProvider;

  private Provider<ConsentManager> consentManagerProvider;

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
   * The fields from here to userPreferencesProvider are read only by
   * subscriptionScreenViewModelProvider in initialize.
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
   * Only Builder.build calls this, after checking that the AppCoreComponent was set, so
   * appCoreComponentParam is non-null here. All wiring finishes in initialize before the
   * constructor returns, so callers never see a half-wired component.
   */
  private DaggerNewPaymentMethodComponent(AppCoreComponent appCoreComponentParam) {

    initialize(appCoreComponentParam);

  }

  /**
   * Entry point. The returned Builder must receive appCoreComponent(...) before build(), or build
   * fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on every call, keyed by ViewModel class, with one entry per ViewModel
   * provider field: 20 in all, the same as the size hint given to newMapBuilder. The raw
   * (Provider) casts are needed because Java generics do not treat Provider<ProfileViewModel> as a
   * Provider<ViewModel>. Each key's class is the type its provider yields. Adding a ViewModel
   * means adding a field, a line in initialize and a put here, and raising the 20.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(RegisterViewModel.class, (Provider) registerViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(PaymentMethodListViewModel.class, (Provider) paymentMethodListViewModelProvider).put(NewPaymentMethodViewModel.class, (Provider) newPaymentMethodViewModelProvider).put(AuthControllerViewModel.class, (Provider) authControllerViewModelProvider).put(PreLoginViewModel.class, (Provider) preLoginViewModelProvider).put(AddEmailViewModel.class, (Provider) addEmailViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider).put(SubscriptionSuccessViewModel.class, (Provider) subscriptionSuccessViewModelProvider).put(MandateMigrationViewModel.class, (Provider) mandateMigrationViewModelProvider).put(LogoutViewModel.class, (Provider) logoutViewModelProvider).put(EditUserDataViewModel.class, (Provider) editUserDataViewModelProvider).put(LpnListViewModel.class, (Provider) lpnListViewModelProvider).put(LpnEditViewModel.class, (Provider) lpnEditViewModelProvider).put(SubscriptionScreenViewModel.class, (Provider) subscriptionScreenViewModelProvider).put(DkvPaymentMethodViewModel.class, (Provider) dkvPaymentMethodViewModelProvider).put(FsPaymentViewModel.class, (Provider) fsPaymentViewModelProvider).put(InvoicesViewModel.class, (Provider) invoicesViewModelProvider).build();
  }

  /**
   * Runs once per inject call, so every injected target gets its own factory and its own map. The
   * providers inside them are the shared fields set by initialize.
   */
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Order matters here. Java passes each field's current value to a factory, so a field still
   * unassigned at that point would go in as null. For example, moving the ConsentProvider_Factory
   * call above the UserServiceProvider assignment would pass a null userServiceProvider. The
   * adapter assignments only wrap appCoreComponentParam, so among themselves they can be created
   * in any order.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppCoreComponent appCoreComponentParam) {
    this.tokenManagerProvider = new TokenManagerProvider(appCoreComponentParam);
    this.provideSessionManagerProvider = new SessionManagerProvider(appCoreComponentParam);
    this.sessionCacheManagerProvider = new SessionCacheManagerProvider(appCoreComponentParam);
    this.profileProvider = new ProfileProviderProvider(appCoreComponentParam);
    this.logoutProvider = new LogoutProviderProvider(appCoreComponentParam);
    this.lpnManagerProvider = new LpnManagerProvider(appCoreComponentParam);
    this.remoteConfigManagerProvider = new RemoteConfigManagerProvider(appCoreComponentParam);
    // ProfileViewModel takes seven inputs. That is why the seven adapters from
    // tokenManagerProvider to remoteConfigManagerProvider are created first, all on the lines just
    // above.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new ConsentCacheManagerProvider(appCoreComponentParam);
    this.publicServiceProvider = new PublicServiceProvider(appCoreComponentParam);
    this.analyticsProvider = new AnalyticsProvider(appCoreComponentParam);
    // Reuses profileProvider from above and adds three adapters created immediately before it:
    // consent cache, public service and analytics.
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new LoginProviderProvider(appCoreComponentParam);
    this.userServiceProvider = new UserServiceProvider(appCoreComponentParam);
    // This must follow both the PublicServiceProvider and the UserServiceProvider assignments. Of
    // these two, only this call reads userServiceProvider.
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    // LoginViewModel takes consentProvider, so this call must come after the
    // ConsentProvider_Factory line. Its other six inputs were all assigned earlier.
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    // Created right before AuthControllerViewModel, which is its only consumer.
    this.consentManagerProvider = new ConsentManagerProvider(appCoreComponentParam);
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    // accountsProvider is shared by PreLoginViewModel and, further down, LogoutViewModel.
    this.accountsProvider = new AccountsProviderProvider(appCoreComponentParam);
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);
    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    // Read only by MandateMigrationViewModel on the next line.
    this.fsPayMigrationProvider = new FsPayMigrationProviderProvider(appCoreComponentParam);
    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    this.editUserDataViewModelProvider = EditUserDataViewModel_Factory.create(provideSessionManagerProvider, profileProvider, analyticsProvider);
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider = LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    // The six adapters created from here to userPreferencesProvider feed only
    // SubscriptionScreenViewModel, the factory with the most inputs (eight). Its other two inputs,
    // remoteConfigManagerProvider and analyticsProvider, were assigned earlier and are reused.
    this.applicationProvider = new ApplicationProvider(appCoreComponentParam);
    this.firebaseStorageProvider = new FirebaseStorageProviderProvider(appCoreComponentParam);
    this.adjustParamsCacheProvider = new AdjustParamsCacheProvider(appCoreComponentParam);
    this.serverInfoProvider = new ServerInfoProviderProvider(appCoreComponentParam);
    this.voucherProvider = new VoucherProviderProvider(appCoreComponentParam);
    this.userPreferencesProvider = new UserPreferencesProvider(appCoreComponentParam);
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    // fsPayProvider is shared by DkvPaymentMethodViewModel and FsPaymentViewModel, so it must be
    // assigned before both.
    this.fsPayProvider = new FsPayProviderProvider(appCoreComponentParam);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  /**
   * Each of the three inject overrides delegates to a private helper. The helpers set only the
   * viewModelFactory member and touch no other field of the target.
   */
  @Override
  public void inject(NewPaymentMethodActivity activity) {
    injectNewPaymentMethodActivity(activity);
  }

  @Override
  public void inject(NewPaymentMethodFragment fragment) {
    injectNewPaymentMethodFragment(fragment);
  }

  @Override
  public void inject(DkvPaymentMethodActivity activity) {
    injectDkvPaymentMethodActivity(activity);
  }

  /**
   * Returns the same instance it was given, and inject ignores that return value. Each call builds
   * a new ViewModelInjectFactory, so injecting the same activity twice replaces its factory with a
   * new one backed by the same providers.
   */
  private NewPaymentMethodActivity injectNewPaymentMethodActivity(NewPaymentMethodActivity instance) {
    NewPaymentMethodActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Same path as the activity helper: a fresh factory, with its own 20-entry map, is set on the
   * fragment's viewModelFactory member.
   */
  private NewPaymentMethodFragment injectNewPaymentMethodFragment(
      NewPaymentMethodFragment instance) {
    NewPaymentMethodFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Same path again. The DKV activity gets the full 20-entry map, not only
   * DkvPaymentMethodViewModel.
   */
  private DkvPaymentMethodActivity injectDkvPaymentMethodActivity(DkvPaymentMethodActivity instance) {
    DkvPaymentMethodActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * AppCoreComponent is the only input this component needs, and the Builder has no other setting.
   */
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once on a null argument, so a null never reaches
     * build. Calling this twice keeps the last value.
     */
    public Builder appCoreComponent(AppCoreComponent appCoreComponentParam) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponentParam);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming AppCoreComponent if the setter
     * was never called. Each build call makes a new component with freshly wired providers. Two
     * components share only the AppCoreComponent they were given.
     */
    public NewPaymentMethodComponent build() {
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerNewPaymentMethodComponent(appCoreComponent);
    }
  }

  /**
   * Adapter shape used by every nested provider below. It holds the AppCoreComponent and calls the
   * matching accessor on each get(). checkNotNullFromComponent throws NullPointerException when
   * that accessor returns null, so consumers never receive null. This one feeds ProfileViewModel,
   * LoginViewModel, ChangePasswordViewModel and LogoutViewModel.
   */
  private static class TokenManagerProvider implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    TokenManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      // The accessor runs on every get(), not once. Repeated calls return whatever
      // AppCoreComponent returns at that moment.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }

  /**
   * This is the most widely used adapter, read by ten ViewModel factories, from ProfileViewModel
   * to InvoicesViewModel. It forwards to provideSessionManager(), the only accessor here whose
   * name starts with "provide".
   */
  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    SessionManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  /**
   * Read only by ProfileViewModel and AddEmailViewModel.
   */
  private static class SessionCacheManagerProvider implements Provider<SessionCacheManager> {
    private final AppCoreComponent appCoreComponent;

    SessionCacheManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager());
    }
  }

  /**
   * The ProfileProvider reaches nine ViewModels, among them PaymentMethodListViewModel, where it
   * is the only input.
   */
  private static class ProfileProviderProvider implements Provider<ProfileProvider> {
    private final AppCoreComponent appCoreComponent;

    ProfileProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ProfileProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider());
    }
  }

  /**
   * Shared by ProfileViewModel and LogoutViewModel.
   */
  private static class LogoutProviderProvider implements Provider<LogoutProvider> {
    private final AppCoreComponent appCoreComponent;

    LogoutProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LogoutProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.logoutProvider());
    }
  }

  /**
   * Feeds ProfileViewModel, LpnListViewModel and LpnEditViewModel. It is the only input of
   * LpnListViewModel.
   */
  private static class LpnManagerProvider implements Provider<LpnManager> {
    private final AppCoreComponent appCoreComponent;

    LpnManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LpnManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.lpnManager());
    }
  }

  /**
   * Consumed by ProfileViewModel, NewPaymentMethodViewModel and SubscriptionScreenViewModel.
   */
  private static class RemoteConfigManagerProvider implements Provider<RemoteConfigManager> {
    private final AppCoreComponent appCoreComponent;

    RemoteConfigManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.remoteConfigManager());
    }
  }

  /**
   * Forwards to consentCachemanager(). RegisterViewModel, LoginViewModel and
   * AuthControllerViewModel each receive this adapter directly.
   */
  private static class ConsentCacheManagerProvider implements Provider<ConsentCacheManager> {
    private final AppCoreComponent appCoreComponent;

    ConsentCacheManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager());
    }
  }

  /**
   * Used by RegisterViewModel and by the locally built consentProvider. Through consentProvider it
   * also reaches LoginViewModel indirectly.
   */
  private static class PublicServiceProvider implements Provider<PublicService> {
    private final AppCoreComponent appCoreComponent;

    PublicServiceProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public PublicService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.publicService());
    }
  }

  /**
   * Handed to eight ViewModel factories, including NewPaymentMethodViewModel and
   * SubscriptionScreenViewModel.
   */
  private static class AnalyticsProvider implements Provider<Analytics> {
    private final AppCoreComponent appCoreComponent;

    AnalyticsProvider(AppCoreComponent appCoreComponent) {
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
  private static class LoginProviderProvider implements Provider<LoginProvider> {
    private final AppCoreComponent appCoreComponent;

    LoginProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LoginProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.loginProvider());
    }
  }

  /**
   * Not passed to any ViewModel directly. Its only consumer is ConsentProvider_Factory in
   * initialize.
   */
  private static class UserServiceProvider implements Provider<UserService> {
    private final AppCoreComponent appCoreComponent;

    UserServiceProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userService());
    }
  }

  /**
   * Used solely by AuthControllerViewModel. It is separate from the consent cache adapter, which
   * AuthControllerViewModel also receives.
   */
  private static class ConsentManagerProvider implements Provider<ConsentManager> {
    private final AppCoreComponent appCoreComponent;

    ConsentManagerProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentManager());
    }
  }

  /**
   * Feeds PreLoginViewModel, where it is the only input, and LogoutViewModel.
   */
  private static class AccountsProviderProvider implements Provider<AccountsProvider> {
    private final AppCoreComponent appCoreComponent;

    AccountsProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AccountsProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.accountsProvider());
    }
  }

  /**
   * Single consumer: MandateMigrationViewModel, which takes no other input.
   */
  private static class FsPayMigrationProviderProvider implements Provider<FsPayMigrationProvider> {
    private final AppCoreComponent appCoreComponent;

    FsPayMigrationProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayMigrationProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayMigrationProvider());
    }
  }

  /**
   * Supplies the Application object, through appCoreComponent.application(), to
   * SubscriptionScreenViewModel only.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppCoreComponent appCoreComponent;

    ApplicationProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.application());
    }
  }

  /**
   * Another input of SubscriptionScreenViewModel only. Nothing else in initialize reads it.
   */
  private static class FirebaseStorageProviderProvider implements Provider<FirebaseStorageProvider> {
    private final AppCoreComponent appCoreComponent;

    FirebaseStorageProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FirebaseStorageProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.firebaseStorageProvider());
    }
  }

  /**
   * Forwards to adjustParamsCache(). Its one reader is SubscriptionScreenViewModel.
   */
  private static class AdjustParamsCacheProvider implements Provider<AdjustParamsCache> {
    private final AppCoreComponent appCoreComponent;

    AdjustParamsCacheProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AdjustParamsCache get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.adjustParamsCache());
    }
  }

  /**
   * Read only by SubscriptionScreenViewModel, like the other adapters created alongside it.
   */
  private static class ServerInfoProviderProvider implements Provider<ServerInfoProvider> {
    private final AppCoreComponent appCoreComponent;

    ServerInfoProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ServerInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.serverInfoProvider());
    }
  }

  /**
   * One of the eight SubscriptionScreenViewModel inputs, with no other consumer.
   */
  private static class VoucherProviderProvider implements Provider<VoucherProvider> {
    private final AppCoreComponent appCoreComponent;

    VoucherProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public VoucherProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.voucherProvider());
    }
  }

  /**
   * The last of the SubscriptionScreenViewModel-only adapters. It forwards to userPreferences().
   */
  private static class UserPreferencesProvider implements Provider<UserPreferences> {
    private final AppCoreComponent appCoreComponent;

    UserPreferencesProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userPreferences());
    }
  }

  private static class FsPayProviderProvider implements Provider<FsPayProvider> {
    private final AppCoreComponent appCoreComponent;

    FsPayProviderProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayProvider get() {
      // Both DkvPaymentMethodViewModel and FsPaymentViewModel reach this accessor through the
      // single shared fsPayProvider field.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());
    }
  }
}
