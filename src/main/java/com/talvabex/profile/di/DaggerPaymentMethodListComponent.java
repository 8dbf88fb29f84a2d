/*
 * Builds the object graph for the payment-method-list screen from an AppCoreComponent.
 * Builder.build checks that the AppCoreComponent is set, and the private constructor passes it to
 * initialize. initialize wraps each needed AppCoreComponent accessor in a small Provider adapter
 * and hands those providers to the view model factories. When inject receives a
 * PaymentMethodListActivity, a map from 20 view model classes to their providers is built and
 * wrapped in a ViewModelInjectFactory, which is set on the activity. Provider fields are written
 * only in initialize and only read afterwards.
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
import com.talvabex.profile.payments.PaymentMethodListActivity;
import com.talvabex.profile.payments.PaymentMethodListActivity_MembersInjector;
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
 * mapOfClassOfAndProviderOfViewModel casts each typed provider to a raw Provider so it fits
 * Provider<ViewModel>. These two suppressions silence the resulting unchecked and raw-type
 * warnings for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPaymentMethodListComponent implements PaymentMethodListComponent {
  // Feeds the TokenManager to four view model factories: profile, login, change password and
  // logout.
  private Provider<TokenManager> tokenManagerProvider;

  // The most widely shared dependency: ten of the twenty view model factories take this
  // SessionManager provider, so changing its source affects nearly every screen built here.
  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  // Nine factories receive this provider, including PaymentMethodListViewModel's, which takes
  // nothing else.
  private Provider<ProfileProvider> profileProvider;

  private Provider<LogoutProvider> logoutProvider;

  private Provider<LpnManager> lpnManagerProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  // Each view model provider field is put into the class-keyed map under its view model's class. A
  // field that is assigned but left out of that map can never be reached through the activity's
  // factory.
  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  private Provider<PublicService> publicServiceProvider;

  // Analytics reaches eight factories, among them register, login, new payment method, LPN edit
  // and subscription screen.
  private Provider<Analytics> analyticsProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<LoginProvider> loginProvider;

  private Provider<UserService> userServiceProvider;

  // Unlike its neighbours, this provider comes from ConsentProvider_Factory rather than from an
  // AppCoreComponent accessor. It combines publicServiceProvider and userServiceProvider and is
  // passed only to the login view model factory.
  private Provider<ConsentProvider> consentProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  // The view model of the activity this component injects; its factory depends only on
  // profileProvider.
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

  // The six fields from applicationProvider to userPreferencesProvider exist only to feed
  // SubscriptionScreenViewModel_Factory, the widest factory here with eight arguments.
  private Provider<Application> applicationProvider;

  private Provider<FirebaseStorageProvider> firebaseStorageProvider;

  private Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private Provider<ServerInfoProvider> serverInfoProvider;

  private Provider<VoucherProvider> voucherProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<SubscriptionScreenViewModel> subscriptionScreenViewModelProvider;

  // Shared by the two payment view models, DkvPaymentMethodViewModel and FsPaymentViewModel.
  private Provider<FsPayProvider> fsPayProvider;

  private Provider<DkvPaymentMethodViewModel> dkvPaymentMethodViewModelProvider;

  private Provider<FsPaymentViewModel> fsPaymentViewModelProvider;

  // The last field assigned in initialize. The provider fields are not final because they are set
  // in initialize rather than directly in the constructor.
  private Provider<InvoicesViewModel> invoicesViewModelProvider;

  // Private, so instances come only from Builder.build, which has already checked that an
  // AppCoreComponent is present.
  private DaggerPaymentMethodListComponent(AppCoreComponent appCoreComponentParam) {

    initialize(appCoreComponentParam);

  }

  // Callers chain appCoreComponent(...) and then build(); no other way to obtain the component is
  // shown.
  public static Builder builder() {

    return new Builder();

  }

  // Builds a new map from each of the 20 view model classes to its provider on every call. The
  // size hint 20 matches the number of put calls. Adding a view model means adding a field, a
  // factory line in initialize and a put here, and raising the hint.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(

  ) {

    // Each typed provider is cast to raw Provider because Provider<ProfileViewModel> is not a
    // Provider<ViewModel> under Java generics. Because the cast is unchecked, nothing here
    // verifies that a provider matches the class key it is stored under.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ProfileViewModel.class, ((Provider) profileViewModelProvider)).put(RegisterViewModel.class, ((Provider) registerViewModelProvider)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(PaymentMethodListViewModel.class, ((Provider) paymentMethodListViewModelProvider)).put(NewPaymentMethodViewModel.class, ((Provider) newPaymentMethodViewModelProvider)).put(AuthControllerViewModel.class, ((Provider) authControllerViewModelProvider)).put(PreLoginViewModel.class, ((Provider) preLoginViewModelProvider)).put(AddEmailViewModel.class, ((Provider) addEmailViewModelProvider)).put(ChangePasswordViewModel.class, ((Provider) changePasswordViewModelProvider)).put(ResetPasswordViewModel.class, ((Provider) resetPasswordViewModelProvider)).put(SubscriptionSuccessViewModel.class, ((Provider) subscriptionSuccessViewModelProvider)).put(MandateMigrationViewModel.class, ((Provider) mandateMigrationViewModelProvider)).put(LogoutViewModel.class, ((Provider) logoutViewModelProvider)).put(EditUserDataViewModel.class, ((Provider) editUserDataViewModelProvider)).put(LpnListViewModel.class, ((Provider) lpnListViewModelProvider)).put(LpnEditViewModel.class, ((Provider) lpnEditViewModelProvider)).put(SubscriptionScreenViewModel.class, ((Provider) subscriptionScreenViewModelProvider)).put(DkvPaymentMethodViewModel.class, ((Provider) dkvPaymentMethodViewModelProvider)).put(FsPaymentViewModel.class, ((Provider) fsPaymentViewModelProvider)).put(InvoicesViewModel.class, ((Provider) invoicesViewModelProvider)).build();

  }

  // Returns a new ViewModelInjectFactory on each call. Two injections therefore get separate
  // factory and map objects, but the map values are the same provider fields.
  private ViewModelInjectFactory viewModelInjectFactory() {

    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());


  }

  // initialize assigns every provider field once, in dependency order. Each create call receives
  // the field values current at that moment, so a provider must be assigned above every factory
  // line that passes it; otherwise that factory is handed null.
  @SuppressWarnings("unchecked")

  private void initialize(final AppCoreComponent appCoreComponentParam) {

    // The AppCore adapters only store appCoreComponentParam. No AppCoreComponent accessor is
    // called until a provider's get runs.
    this.tokenManagerProvider = new AppCoreTokenManager(appCoreComponentParam);

    this.provideSessionManagerProvider = new AppCoreSessionManager(appCoreComponentParam);

    this.sessionCacheManagerProvider = new AppCoreSessionCacheManager(appCoreComponentParam);

    this.profileProvider = new AppCoreProfileProvider(appCoreComponentParam);

    this.logoutProvider = new AppCoreLogoutProvider(appCoreComponentParam);

    this.lpnManagerProvider = new AppCoreLpnManager(appCoreComponentParam);

    this.remoteConfigManagerProvider = new AppCoreRemoteConfigManager(appCoreComponentParam);

    // The first factory. All seven providers it takes are assigned on the lines just above, and
    // every later create call keeps the same ordering.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);

    this.consentCachemanagerProvider = new AppCoreConsentCacheManager(appCoreComponentParam);

    this.publicServiceProvider = new AppCorePublicService(appCoreComponentParam);

    this.analyticsProvider = new AppCoreAnalytics(appCoreComponentParam);

    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);

    this.loginProvider = new AppCoreLoginProvider(appCoreComponentParam);

    this.userServiceProvider = new AppCoreUserService(appCoreComponentParam);

    // ConsentProvider is built here from two AppCore services rather than fetched from
    // AppCoreComponent, so this line must follow publicServiceProvider and userServiceProvider.
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);

    // Takes consentProvider, so this line must stay below the ConsentProvider_Factory line.
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);

    // The screen's own view model has a single dependency, the shared profile provider.
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);

    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);

    this.consentManagerProvider = new AppCoreConsentManager(appCoreComponentParam);

    // consentManagerProvider is assigned immediately above because this factory is its only
    // consumer.
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);

    this.accountsProvider = new AppCoreAccountsProvider(appCoreComponentParam);

    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);

    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);

    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);

    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);

    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);

    this.fsPayMigrationProvider = new AppCoreFsPayMigrationProvider(appCoreComponentParam);

    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);

    // Reuses accountsProvider from the pre-login line and logoutProvider from the profile section.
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

    // Needs the six providers assigned just above, plus remoteConfigManagerProvider and
    // analyticsProvider from earlier in the method.
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);

    this.fsPayProvider = new AppCoreFsPayProvider(appCoreComponentParam);

    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);

    // Shares fsPayProvider with the DKV factory on the line above and also takes the session
    // manager.
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);

    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  // This activity is the component's only injection target. The instance returned by the helper is
  // ignored.
  @Override
  public void inject(PaymentMethodListActivity activity) {

    injectPaymentMethodListActivity(activity);
  }


  private PaymentMethodListActivity injectPaymentMethodListActivity(
      PaymentMethodListActivity instance) {

    // Calls viewModelInjectFactory, so each injected activity receives a newly built map and
    // factory. Until this runs, the activity has no view model factory from this component.
    PaymentMethodListActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());

    return instance;
  }

  // Holds the single required dependency. Calling appCoreComponent more than once keeps the last
  // non-null value.
  public static final class Builder {

    private AppCoreComponent appCoreComponentParam;

    private Builder() {

    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {

      // Rejects null immediately: Preconditions.checkNotNull throws NullPointerException here
      // rather than later.
      this.appCoreComponentParam = Preconditions.checkNotNull(appCoreComponent);

      return this;
    }

    public PaymentMethodListComponent build() {

      // Throws IllegalStateException if appCoreComponent(...) was never called, so a component is
      // never constructed with a null AppCoreComponent.
      Preconditions.checkBuilderRequirement(appCoreComponentParam, AppCoreComponent.class);

      return new DaggerPaymentMethodListComponent(appCoreComponentParam);
    }
  }

  // All the AppCore nested adapters follow one pattern: keep the AppCoreComponent and, on every
  // get, call one of its accessors and reject a null result. Nothing is cached here, so each get
  // calls the accessor again.
  private static class AppCoreFsPayProvider implements Provider<FsPayProvider> {

    private final AppCoreComponent appCoreComponent;

    AppCoreFsPayProvider(AppCoreComponent appCoreComponent) {

      this.appCoreComponent = appCoreComponent;
    }

    @Override

    public FsPayProvider get() {

      // checkNotNullFromComponent throws NullPointerException if the accessor returns null, so a
      // null dependency fails at this point instead of reaching a view model.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());

    }

  }

  // UserPreferences is passed only to SubscriptionScreenViewModel_Factory.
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

  // Supplies the Application instance, used only by SubscriptionScreenViewModel_Factory.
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

  // Consumed only by MandateMigrationViewModel_Factory.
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

  // AccountsProvider is shared by the pre-login and logout view models.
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

  // UserService is consumed only by ConsentProvider_Factory, not directly by any view model.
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

  // Analytics from here is passed to more factories than any other dependency except the session
  // manager and the profile provider.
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

  // PublicService goes to both RegisterViewModel_Factory and ConsentProvider_Factory.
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

  // The accessor is named consentCachemanager, with a lower-case m, and this call must match
  // AppCoreComponent's method name exactly.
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

  // LpnManager feeds the profile view model as well as both LPN list and edit view models.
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

  // Backs profileProvider, the dependency shared by nine factories, including the one for the
  // payment method list.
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

  // The accessor used here is provideSessionManager, and the field name
  // provideSessionManagerProvider follows it.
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

  // The last adapter. Like the others, its get is the only place it touches AppCoreComponent.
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
}
