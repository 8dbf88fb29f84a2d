/*
 * Connects the profile, authentication, payment and subscription screens to services that an
 * AppCoreComponent exposes. The Builder demands a non-null AppCoreComponent, and the constructor
 * then runs initialize, which fills every Provider field. Some providers are thin adapters that
 * call one AppCoreComponent accessor on each get(). Others are view-model factories built from
 * those adapters, and all twenty view-model providers are gathered into a class-keyed map inside a
 * ViewModelInjectFactory. That factory is handed to the subscription activity and its three tier
 * fragments, while the progress dialog gets its five services straight from AppCoreComponent when
 * it is injected.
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
import com.talvabex.profile.pricing.PricingSaveProgressDialog;
import com.talvabex.profile.pricing.PricingSaveProgressDialog_MembersInjector;
import com.talvabex.profile.pricing.SubscriptionActivity;
import com.talvabex.profile.pricing.SubscriptionActivity_MembersInjector;
import com.talvabex.profile.pricing.SubscriptionBasicFragment;
import com.talvabex.profile.pricing.SubscriptionBasicFragment_MembersInjector;
import com.talvabex.profile.pricing.SubscriptionPremiumFragment;
import com.talvabex.profile.pricing.SubscriptionPremiumFragment_MembersInjector;
import com.talvabex.profile.pricing.SubscriptionProFragment;
import com.talvabex.profile.pricing.SubscriptionProFragment_MembersInjector;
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

public final class DaggerSubscriptionComponent implements SubscriptionComponent {
  /**
   * Kept after construction because injectPricingSaveProgressDialog calls its accessors directly
   * at injection time rather than going through the Provider fields below.
   */
  private final AppCoreComponent appCoreComponent;

  /**
   * Every Provider field from here on is assigned once, inside initialize, during construction,
   * and is not reassigned afterwards. A field is null only if something reads it before initialize
   * has reached its assignment.
   */
  private Provider<TokenManager> tokenManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  private Provider<ProfileProvider> profileProvider;

  private Provider<LogoutProvider> logoutProvider;

  private Provider<LpnManager> lpnManagerProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * This and the other view-model provider fields become the values of the map in
   * mapOfClassOfAndProviderOfViewModel, keyed by their view-model class.
   */
  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  private Provider<PublicService> publicServiceProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<LoginProvider> loginProvider;

  private Provider<UserService> userServiceProvider;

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
   * Used by subscriptionScreenViewModelProvider alone, together with the other five service
   * adapters declared after it.
   */
  private Provider<Application> applicationProvider;

  private Provider<FirebaseStorageProvider> firebaseStorageProvider;

  private Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private Provider<ServerInfoProvider> serverInfoProvider;

  private Provider<VoucherProvider> voucherProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<SubscriptionScreenViewModel> subscriptionScreenViewModelProvider;

  /**
   * Shared by dkvPaymentMethodViewModelProvider and fsPaymentViewModelProvider, so both wrap the
   * same adapter object.
   */
  private Provider<FsPayProvider> fsPayProvider;

  private Provider<DkvPaymentMethodViewModel> dkvPaymentMethodViewModelProvider;

  private Provider<FsPaymentViewModel> fsPaymentViewModelProvider;

  private Provider<InvoicesViewModel> invoicesViewModelProvider;

  /**
   * Private, so the only way to create an instance is Builder.build. That method has already
   * rejected a missing AppCoreComponent, and appCoreComponent.setter rejects null, so the argument
   * here is non-null.
   */
  private DaggerSubscriptionComponent(AppCoreComponent appCoreComponentParam) {
    this.appCoreComponent = appCoreComponentParam;
    // Must finish before any inject call. The injection methods read the provider fields through
    // the view-model map, and any field not yet assigned would go into the map as null.
    initialize(appCoreComponentParam);

  }

  /**
   * Starts the only construction path. Callers must call appCoreComponent(...) on the result
   * before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new twenty-entry map on each call and presizes it for that count. Each value is the
   * provider field of the matching key class. The raw Provider casts are needed because a Provider
   * of a specific view model is not a Provider<ViewModel> under Java's invariant generics. The map
   * holds the provider objects themselves, not view models, so no view model is created while it
   * is built.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ProfileViewModel.class, ((Provider) profileViewModelProvider)).put(RegisterViewModel.class, ((Provider) registerViewModelProvider)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(PaymentMethodListViewModel.class, ((Provider) paymentMethodListViewModelProvider)).put(NewPaymentMethodViewModel.class, ((Provider) newPaymentMethodViewModelProvider)).put(AuthControllerViewModel.class, ((Provider) authControllerViewModelProvider)).put(PreLoginViewModel.class, ((Provider) preLoginViewModelProvider)).put(AddEmailViewModel.class, ((Provider) addEmailViewModelProvider)).put(ChangePasswordViewModel.class, ((Provider) changePasswordViewModelProvider)).put(ResetPasswordViewModel.class, ((Provider) resetPasswordViewModelProvider)).put(SubscriptionSuccessViewModel.class, ((Provider) subscriptionSuccessViewModelProvider)).put(MandateMigrationViewModel.class, ((Provider) mandateMigrationViewModelProvider)).put(LogoutViewModel.class, ((Provider) logoutViewModelProvider)).put(EditUserDataViewModel.class, ((Provider) editUserDataViewModelProvider)).put(LpnListViewModel.class, ((Provider) lpnListViewModelProvider)).put(LpnEditViewModel.class, ((Provider) lpnEditViewModelProvider)).put(SubscriptionScreenViewModel.class, ((Provider) subscriptionScreenViewModelProvider)).put(DkvPaymentMethodViewModel.class, ((Provider) dkvPaymentMethodViewModelProvider)).put(FsPaymentViewModel.class, ((Provider) fsPaymentViewModelProvider)).put(InvoicesViewModel.class, ((Provider) invoicesViewModelProvider)).build();
  }

  /**
   * Makes a fresh factory and map on every call, so each injected screen gets its own factory. All
   * those factories still wrap the same provider objects created in initialize.
   */
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  private void initialize(final AppCoreComponent appCoreComponentParam) {
    this.tokenManagerProvider = new AppCoreTokenManager(appCoreComponentParam);
    this.provideSessionManagerProvider = new AppCoreSessionManager(appCoreComponentParam);
    this.sessionCacheManagerProvider = new AppCoreSessionCacheManager(appCoreComponentParam);
    this.profileProvider = new AppCoreProfileProvider(appCoreComponentParam);
    this.logoutProvider = new AppCoreLogoutProvider(appCoreComponentParam);
    this.lpnManagerProvider = new AppCoreLpnManager(appCoreComponentParam);
    this.remoteConfigManagerProvider = new AppCoreRemoteConfigManager(appCoreComponentParam);
    // Takes seven providers, all of them adapters assigned in the lines just above. The argument
    // order has to match the parameter order of ProfileViewModel_Factory.create.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new AppCoreConsentCacheManager(appCoreComponentParam);
    this.publicServiceProvider = new AppCorePublicService(appCoreComponentParam);
    this.analyticsProvider = new AppCoreAnalytics(appCoreComponentParam);
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new AppCoreLoginProvider(appCoreComponentParam);
    this.userServiceProvider = new AppCoreUserService(appCoreComponentParam);
    // Assembled here from two AppCoreComponent-backed adapters, both of which must already be
    // assigned.
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    // Needs consentProvider, assigned on the line before, plus five adapters assigned earlier in
    // the method.
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    this.consentManagerProvider = new AppCoreConsentManager(appCoreComponentParam);
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    this.accountsProvider = new AppCoreAccountsProvider(appCoreComponentParam);
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);
    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    // Needed only by mandateMigrationViewModelProvider on the next line.
    this.fsPayMigrationProvider = new AppCoreFsPayMigrationProvider(appCoreComponentParam);
    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    this.editUserDataViewModelProvider = EditUserDataViewModel_Factory.create(provideSessionManagerProvider, profileProvider, analyticsProvider);
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider = LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    this.applicationProvider = new AppCoreApplication(appCoreComponentParam);
    this.firebaseStorageProvider = new AppCoreFirebaseStorageProvider(appCoreComponentParam);
    this.adjustParamsCacheProvider = new AppCoreAdjustParamsCache(appCoreComponentParam);
    this.serverInfoProvider = new AppCoreServerInfoProvider(appCoreComponentParam);
    this.voucherProvider = new AppCoreVoucherProvider(appCoreComponentParam);
    this.userPreferencesProvider = new AppCoreUserPreferences(appCoreComponentParam);
    // Takes eight providers. remoteConfigManagerProvider and analyticsProvider are reused from
    // earlier assignments, and the rest were assigned in the lines just above.
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    this.fsPayProvider = new AppCoreFsPayProvider(appCoreComponentParam);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  /**
   * Each public inject overload passes the instance to a private method of matching type. The
   * overload the compiler chooses depends on the static type of the argument.
   */
  @Override
  public void inject(PricingSaveProgressDialog pricingSaveProgressDialog) {
    injectPricingSaveProgressDialog(pricingSaveProgressDialog);
  }

  @Override
  public void inject(SubscriptionActivity subscriptionActivity) {
    injectSubscriptionActivity(subscriptionActivity);
  }

  @Override
  public void inject(SubscriptionBasicFragment subscriptionBasicFragment) {
    injectSubscriptionBasicFragment(subscriptionBasicFragment);
  }

  @Override
  public void inject(SubscriptionPremiumFragment subscriptionPremiumFragment) {
    injectSubscriptionPremiumFragment(subscriptionPremiumFragment);
  }

  @Override
  public void inject(SubscriptionProFragment subscriptionProFragment) {
    injectSubscriptionProFragment(subscriptionProFragment);
  }

  private PricingSaveProgressDialog injectPricingSaveProgressDialog(
      PricingSaveProgressDialog instance) {
    // Unlike the screens that use a view-model factory, the dialog is given service objects
    // fetched from AppCoreComponent right now. A later change inside AppCoreComponent is therefore
    // seen by the dialog only if it is injected again. checkNotNullFromComponent throws
    // NullPointerException if an accessor returns null, so a null service stops injection partway,
    // leaving the fields already set on the instance.
    PricingSaveProgressDialog_MembersInjector.injectProfileProvider(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider()));
    PricingSaveProgressDialog_MembersInjector.injectSessionCacheManager(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager()));
    PricingSaveProgressDialog_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager()));
    PricingSaveProgressDialog_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    PricingSaveProgressDialog_MembersInjector.injectAdjustParamsCache(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.adjustParamsCache()));
    return instance;
  }

  private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
    // The activity receives only the view-model factory, not individual services, so any view
    // model it asks for must be one of the twenty classes in the map.
    SubscriptionActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  private SubscriptionBasicFragment injectSubscriptionBasicFragment(
      SubscriptionBasicFragment instance) {
    // Same factory wiring as the activity, with a separate factory instance from the one the
    // activity received.
    SubscriptionBasicFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  private SubscriptionPremiumFragment injectSubscriptionPremiumFragment(
      SubscriptionPremiumFragment instance) {
    // Identical in shape to the basic and pro fragment injections.
    SubscriptionPremiumFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  private SubscriptionProFragment injectSubscriptionProFragment(SubscriptionProFragment instance) {
    // Returns the instance so that callers may chain, though the public inject overload discards
    // it.
    SubscriptionProFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  /**
   * Collects the single required dependency before construction, so a component never exists
   * without an AppCoreComponent.
   */
  public static final class Builder {
    /**
     * Remains null until appCoreComponent(...) is called, and build() checks exactly that state.
     */
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      // Rejects null at once with a NullPointerException, so a null cannot be stored and only
      // surface later in build().
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public SubscriptionComponent build() {
      // Throws IllegalStateException naming AppCoreComponent if the setter was never called.
      // Calling build() twice creates two independent components that share the same
      // AppCoreComponent.
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerSubscriptionComponent(appCoreComponent);
    }
  }

  /**
   * Holds no instance of its own: each get() asks AppCoreComponent again, so whether callers share
   * one TokenManager depends entirely on that accessor. The same holds for every adapter class
   * below.
   */
  private static class AppCoreTokenManager implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreTokenManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      // A null returned by the accessor becomes a NullPointerException here, at the moment a view
      // model is created, not while the component is being built.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }

  /**
   * Reads the accessor provideSessionManager, whose name differs from the pattern the other
   * accessors follow.
   */
  private static class AppCoreSessionManager implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreSessionManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  /**
   * Backs sessionCacheManagerProvider, which the profile and add-email view models take. The
   * progress dialog does not use this adapter and reads the same accessor directly.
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
   * Among the most shared adapters, passed to nine view-model factories.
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
   * Used by both the profile and logout view models.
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
   * Backs lpnManagerProvider, which feeds the profile, LPN list and LPN edit view models.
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
   * Read by the profile, new-payment-method and subscription-screen view models.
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
   * Calls consentCachemanager with a lowercase m, matching the accessor as it is named.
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
   * Backs the provider passed to the largest number of view-model factories.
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
   * Used only by loginViewModelProvider.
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
   * Needed only to build consentProvider, not by any view-model factory directly.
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
   * Used only by authControllerViewModelProvider.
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
   * Shared by the pre-login and logout view models.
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
   * Feeds mandateMigrationViewModelProvider alone.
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
   * Supplies the Android Application object, which only the subscription screen view model
   * receives.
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
   * Feeds only subscriptionScreenViewModelProvider.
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
   * Consumed only by the subscription screen view model.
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
   * Consumed only by the subscription screen view model.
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
   * Last of the six adapters used only by the subscription screen view model.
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
   * Backs fsPayProvider, which the DKV payment-method and payment view models both receive.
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
}
