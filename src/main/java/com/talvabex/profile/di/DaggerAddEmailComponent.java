/*
 * Wires the add-email screens to objects held by an AppCoreComponent, serving as the
 * AddEmailComponent those screens call to receive their dependencies. A Builder takes the one
 * required AppCoreComponent; the private constructor stores it, and initialize then builds a graph
 * of Provider fields. Small supplier classes read single objects from the AppCoreComponent on each
 * get, and view-model factories combine those suppliers. On each inject call, the twenty
 * view-model providers are gathered into a class-keyed map and wrapped in a new
 * ViewModelInjectFactory, which is set on the activity or fragment, along with Analytics for two
 * of the three targets. The Provider fields are assigned once, during construction, and not
 * reassigned afterwards.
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
import com.talvabex.profile.add_email.AddEmailActivity;
import com.talvabex.profile.add_email.AddEmailActivity_MembersInjector;
import com.talvabex.profile.add_email.AddEmailConfirmFragment;
import com.talvabex.profile.add_email.AddEmailConfirmFragment_MembersInjector;
import com.talvabex.profile.add_email.AddEmailFragment;
import com.talvabex.profile.add_email.AddEmailFragment_MembersInjector;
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
 * The raw Provider casts in the view-model map would otherwise raise rawtypes and unchecked
 * warnings, which this class-level suppression silences.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAddEmailComponent implements AddEmailComponent {
  // Kept alongside the suppliers because the inject helpers read Analytics from it directly rather
  // than through analyticsProvider.
  private final AppCoreComponent appCoreComponent;

  // Each Provider field below is assigned exactly once, inside initialize, while the constructor
  // runs. Supplier-backed fields forward to the AppCoreComponent, and view-model fields come from
  // the matching _Factory.create call, which receives the supplier fields passed to it.
  private Provider<TokenManager> tokenManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SessionCacheManager> sessionCacheManagerProvider;

  private Provider<ProfileProvider> profileProvider;

  private Provider<LogoutProvider> logoutProvider;

  private Provider<LpnManager> lpnManagerProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  // View-model provider fields like this one are read by mapOfClassOfAndProviderOfViewModel on
  // every inject, so they must be set before any inject call; running initialize from the
  // constructor guarantees that.
  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<ConsentCacheManager> consentCachemanagerProvider;

  private Provider<PublicService> publicServiceProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<LoginProvider> loginProvider;

  private Provider<UserService> userServiceProvider;

  // Unlike its neighbours, this field comes from ConsentProvider_Factory rather than a supplier,
  // so the ConsentProvider is assembled here from publicServiceProvider and userServiceProvider
  // instead of being read from the AppCoreComponent.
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

  // The fields from here through userPreferencesProvider feed only
  // SubscriptionScreenViewModel_Factory; no other view model in the map uses them.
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

  private Provider<InvoicesViewModel> invoicesViewModelProvider;

  // Private so that instances come only from Builder.build, which has already rejected a missing
  // AppCoreComponent. The field is stored before initialize runs, although initialize works from
  // the parameter rather than the field.
  private DaggerAddEmailComponent(AppCoreComponent appCoreComponentParam) {
    this.appCoreComponent = appCoreComponentParam;
    initialize(appCoreComponentParam);
  }

  // Callers set appCoreComponent on the returned Builder and then call build; skipping the setter
  // makes build throw.
  public static Builder builder() {
    return new Builder();
  }

  // Builds a fresh map on each call, sized for its twenty entries, pairing each view-model class
  // with its Provider. The (Provider) raw casts are required because Java generics are invariant:
  // a Provider<ProfileViewModel> is not a Provider<ViewModel>. A view model left out of this chain
  // is absent from the map the factory receives, so adding one means declaring a field, creating
  // it in initialize and adding a put here.
  @SuppressWarnings("unchecked")
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(ProfileViewModel.class, ((Provider) profileViewModelProvider)).put(RegisterViewModel.class, ((Provider) registerViewModelProvider)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(PaymentMethodListViewModel.class, ((Provider) paymentMethodListViewModelProvider)).put(NewPaymentMethodViewModel.class, ((Provider) newPaymentMethodViewModelProvider)).put(AuthControllerViewModel.class, ((Provider) authControllerViewModelProvider)).put(PreLoginViewModel.class, ((Provider) preLoginViewModelProvider)).put(AddEmailViewModel.class, ((Provider) addEmailViewModelProvider)).put(ChangePasswordViewModel.class, ((Provider) changePasswordViewModelProvider)).put(ResetPasswordViewModel.class, ((Provider) resetPasswordViewModelProvider)).put(SubscriptionSuccessViewModel.class, ((Provider) subscriptionSuccessViewModelProvider)).put(MandateMigrationViewModel.class, ((Provider) mandateMigrationViewModelProvider)).put(LogoutViewModel.class, ((Provider) logoutViewModelProvider)).put(EditUserDataViewModel.class, ((Provider) editUserDataViewModelProvider)).put(LpnListViewModel.class, ((Provider) lpnListViewModelProvider)).put(LpnEditViewModel.class, ((Provider) lpnEditViewModelProvider)).put(SubscriptionScreenViewModel.class, ((Provider) subscriptionScreenViewModelProvider)).put(DkvPaymentMethodViewModel.class, ((Provider) dkvPaymentMethodViewModelProvider)).put(FsPaymentViewModel.class, ((Provider) fsPaymentViewModelProvider)).put(InvoicesViewModel.class, ((Provider) invoicesViewModelProvider)).build();
  }

  // Called once per inject, so every injected activity or fragment gets its own
  // ViewModelInjectFactory over its own map. All those maps share the same Provider values held by
  // this component.
  private ViewModelInjectFactory viewModelInjectFactory() {
    return new ViewModelInjectFactory(mapOfClassOfAndProviderOfViewModel());
  }

  // Assignment order matters. Each Provider must be set before a later line passes it to a
  // _Factory.create call, because create receives the field's current value; moving a supplier
  // line below its first use would hand that factory null. For example, consentProvider is built
  // only after publicServiceProvider and userServiceProvider exist, and loginViewModelProvider
  // only after consentProvider.
  @SuppressWarnings("unchecked")
  private void initialize(final AppCoreComponent appCoreComponentParam) {
    // Supplier constructors only store the component and make no call on it here; each lookup on
    // the AppCoreComponent happens later, when get is called.
    this.tokenManagerProvider = new TokenManagerSupplier(appCoreComponentParam);
    this.provideSessionManagerProvider = new SessionManagerSupplier(appCoreComponentParam);
    this.sessionCacheManagerProvider = new SessionCacheManagerSupplier(appCoreComponentParam);
    this.profileProvider = new ProfileProviderSupplier(appCoreComponentParam);
    this.logoutProvider = new LogoutProviderSupplier(appCoreComponentParam);
    this.lpnManagerProvider = new LpnManagerSupplier(appCoreComponentParam);
    this.remoteConfigManagerProvider = new RemoteConfigManagerSupplier(appCoreComponentParam);
    // ProfileViewModel takes seven dependencies, all of them supplier fields assigned on the seven
    // lines just above.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigManagerProvider);
    this.consentCachemanagerProvider = new ConsentCacheManagerSupplier(appCoreComponentParam);
    this.publicServiceProvider = new PublicServiceSupplier(appCoreComponentParam);
    this.analyticsProvider = new AnalyticsSupplier(appCoreComponentParam);
    this.registerViewModelProvider = RegisterViewModel_Factory.create(profileProvider, consentCachemanagerProvider, publicServiceProvider, analyticsProvider);
    this.loginProvider = new LoginProviderSupplier(appCoreComponentParam);
    this.userServiceProvider = new UserServiceSupplier(appCoreComponentParam);
    // Combines two suppliers into a ConsentProvider factory; it must come after both of them and
    // before the login view model that consumes it.
    this.consentProvider = ConsentProvider_Factory.create(publicServiceProvider, userServiceProvider);
    // Depends on consentProvider from the previous line, so these two assignments cannot be
    // swapped without passing null into LoginViewModel_Factory.
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginProvider, consentCachemanagerProvider, provideSessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
    this.paymentMethodListViewModelProvider = PaymentMethodListViewModel_Factory.create(profileProvider);
    this.newPaymentMethodViewModelProvider = NewPaymentMethodViewModel_Factory.create(profileProvider, provideSessionManagerProvider, analyticsProvider, remoteConfigManagerProvider);
    this.consentManagerProvider = new ConsentManagerSupplier(appCoreComponentParam);
    this.authControllerViewModelProvider = AuthControllerViewModel_Factory.create(consentManagerProvider, consentCachemanagerProvider, provideSessionManagerProvider);
    this.accountsProvider = new AccountsProviderSupplier(appCoreComponentParam);
    this.preLoginViewModelProvider = PreLoginViewModel_Factory.create(accountsProvider);
    // The view model for the add-email flow itself takes only profile and session-cache access,
    // yet all twenty view-model entries are still built and mapped for these screens.
    this.addEmailViewModelProvider = AddEmailViewModel_Factory.create(profileProvider, sessionCacheManagerProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileProvider, tokenManagerProvider, analyticsProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileProvider, analyticsProvider, provideSessionManagerProvider);
    this.subscriptionSuccessViewModelProvider = SubscriptionSuccessViewModel_Factory.create(provideSessionManagerProvider);
    this.fsPayMigrationProvider = new FsPayMigrationProviderSupplier(appCoreComponentParam);
    this.mandateMigrationViewModelProvider = MandateMigrationViewModel_Factory.create(fsPayMigrationProvider);
    this.logoutViewModelProvider = LogoutViewModel_Factory.create(tokenManagerProvider, provideSessionManagerProvider, accountsProvider, logoutProvider);
    this.editUserDataViewModelProvider = EditUserDataViewModel_Factory.create(provideSessionManagerProvider, profileProvider, analyticsProvider);
    this.lpnListViewModelProvider = LpnListViewModel_Factory.create(lpnManagerProvider);
    this.lpnEditViewModelProvider = LpnEditViewModel_Factory.create(lpnManagerProvider, analyticsProvider);
    // The six suppliers from here to userPreferencesProvider are created just before their only
    // consumer, SubscriptionScreenViewModel_Factory, which takes eight dependencies in the order
    // listed in its create call.
    this.applicationProvider = new ApplicationSupplier(appCoreComponentParam);
    this.firebaseStorageProvider = new FirebaseStorageProviderSupplier(appCoreComponentParam);
    this.adjustParamsCacheProvider = new AdjustParamsCacheSupplier(appCoreComponentParam);
    this.serverInfoProvider = new ServerInfoProviderSupplier(appCoreComponentParam);
    this.voucherProvider = new VoucherProviderSupplier(appCoreComponentParam);
    this.userPreferencesProvider = new UserPreferencesSupplier(appCoreComponentParam);
    this.subscriptionScreenViewModelProvider = SubscriptionScreenViewModel_Factory.create(applicationProvider, firebaseStorageProvider, remoteConfigManagerProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
    // Created before the two payment view-model factories below, both of which take it.
    this.fsPayProvider = new FsPayProviderSupplier(appCoreComponentParam);
    this.dkvPaymentMethodViewModelProvider = DkvPaymentMethodViewModel_Factory.create(fsPayProvider);
    this.fsPaymentViewModelProvider = FsPaymentViewModel_Factory.create(provideSessionManagerProvider, fsPayProvider);
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(provideSessionManagerProvider);
  }

  // Fills in the activity's Analytics and view-model factory. The private helper returns the
  // instance, but this interface method discards that return value.
  @Override
  public void inject(AddEmailActivity addEmailActivity) {
    injectAddEmailActivity(addEmailActivity);
  }

  // Same two injections as the activity; the fragment receives its own ViewModelInjectFactory
  // rather than sharing the activity's.
  @Override
  public void inject(AddEmailFragment addEmailFragment) {
    injectAddEmailFragment(addEmailFragment);
  }

  // The confirm fragment receives only a view-model factory and no Analytics.
  @Override
  public void inject(AddEmailConfirmFragment addEmailConfirmFragment) {
    injectAddEmailConfirmFragment(addEmailConfirmFragment);
  }

  // Analytics comes straight from appCoreComponent.analytics() with a null check, not through
  // analyticsProvider. The AppCoreComponent is asked at injection time either way, so a null from
  // it fails here with an exception instead of leaving the field empty.
  private AddEmailActivity injectAddEmailActivity(AddEmailActivity instance) {
    AddEmailActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    AddEmailActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  // Mirrors the activity helper: Analytics is read and null-checked from the AppCoreComponent,
  // then a newly built ViewModelInjectFactory is set.
  private AddEmailFragment injectAddEmailFragment(AddEmailFragment instance) {
    AddEmailFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    AddEmailFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  // Only the factory is injected, so this fragment has no Analytics field set by this component.
  private AddEmailConfirmFragment injectAddEmailConfirmFragment(AddEmailConfirmFragment instance) {
    AddEmailConfirmFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
    return instance;
  }

  // Collects the single required dependency. Calling appCoreComponent twice keeps the last value,
  // and build may be called more than once, each time returning a new component with its own
  // Provider graph.
  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    /**
     * checkNotNull rejects null immediately, so a null argument fails at this call rather than
     * later at build.
     */
    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws if appCoreComponent was never set, so a component can't be
     * built without its AppCoreComponent.
     */
    public AddEmailComponent build() {
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerAddEmailComponent(appCoreComponent);
    }
  }

  // Each supplier class below has this same shape: it keeps the AppCoreComponent and asks it again
  // on every get. Whether repeated gets return the same object is therefore decided by the
  // AppCoreComponent, not here.
  private static class TokenManagerSupplier implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    TokenManagerSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      // checkNotNullFromComponent throws a NullPointerException when the AppCoreComponent returns
      // null, so a consumer never receives a null TokenManager from this supplier.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }

  // Feeds ten of the twenty view-model providers, more than any other supplier, so a null from
  // provideSessionManager surfaces in half of the mapped view models.
  private static class SessionManagerSupplier implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    SessionManagerSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  private static class SessionCacheManagerSupplier implements Provider<SessionCacheManager> {
    private final AppCoreComponent appCoreComponent;

    SessionCacheManagerSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager());
    }
  }

  // Feeds nine view-model providers, including AddEmailViewModel, and is the second most widely
  // used supplier after the session manager one.
  private static class ProfileProviderSupplier implements Provider<ProfileProvider> {
    private final AppCoreComponent appCoreComponent;

    ProfileProviderSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ProfileProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider());
    }
  }

  private static class LogoutProviderSupplier implements Provider<LogoutProvider> {
    private final AppCoreComponent appCoreComponent;

    LogoutProviderSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LogoutProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.logoutProvider());
    }
  }

  private static class LpnManagerSupplier implements Provider<LpnManager> {
    private final AppCoreComponent appCoreComponent;

    LpnManagerSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LpnManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.lpnManager());
    }
  }

  private static class RemoteConfigManagerSupplier implements Provider<RemoteConfigManager> {
    private final AppCoreComponent appCoreComponent;

    RemoteConfigManagerSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.remoteConfigManager());
    }
  }

  // Consumed by the register, login and auth-controller view models; it forwards to the component
  // method consentCachemanager exactly as that method is named.
  private static class ConsentCacheManagerSupplier implements Provider<ConsentCacheManager> {
    private final AppCoreComponent appCoreComponent;

    ConsentCacheManagerSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager());
    }
  }

  private static class PublicServiceSupplier implements Provider<PublicService> {
    private final AppCoreComponent appCoreComponent;

    PublicServiceSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public PublicService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.publicService());
    }
  }

  // Passed to eight view-model factories. The inject helpers do not use it; they call analytics()
  // on the component themselves.
  private static class AnalyticsSupplier implements Provider<Analytics> {
    private final AppCoreComponent appCoreComponent;

    AnalyticsSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.analytics());
    }
  }

  private static class LoginProviderSupplier implements Provider<LoginProvider> {
    private final AppCoreComponent appCoreComponent;

    LoginProviderSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public LoginProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.loginProvider());
    }
  }

  // Reaches no view model directly; its only consumer is ConsentProvider_Factory in initialize.
  private static class UserServiceSupplier implements Provider<UserService> {
    private final AppCoreComponent appCoreComponent;

    UserServiceSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userService());
    }
  }

  private static class ConsentManagerSupplier implements Provider<ConsentManager> {
    private final AppCoreComponent appCoreComponent;

    ConsentManagerSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ConsentManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.consentManager());
    }
  }

  private static class AccountsProviderSupplier implements Provider<AccountsProvider> {
    private final AppCoreComponent appCoreComponent;

    AccountsProviderSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AccountsProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.accountsProvider());
    }
  }

  private static class FsPayMigrationProviderSupplier implements Provider<FsPayMigrationProvider> {
    private final AppCoreComponent appCoreComponent;

    FsPayMigrationProviderSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayMigrationProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayMigrationProvider());
    }
  }

  // Used only by SubscriptionScreenViewModel_Factory, as the first of its eight dependencies.
  private static class ApplicationSupplier implements Provider<Application> {
    private final AppCoreComponent appCoreComponent;

    ApplicationSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.application());
    }
  }

  private static class FirebaseStorageProviderSupplier implements Provider<FirebaseStorageProvider> {
    private final AppCoreComponent appCoreComponent;

    FirebaseStorageProviderSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FirebaseStorageProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.firebaseStorageProvider());
    }
  }

  private static class AdjustParamsCacheSupplier implements Provider<AdjustParamsCache> {
    private final AppCoreComponent appCoreComponent;

    AdjustParamsCacheSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AdjustParamsCache get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.adjustParamsCache());
    }
  }

  private static class ServerInfoProviderSupplier implements Provider<ServerInfoProvider> {
    private final AppCoreComponent appCoreComponent;

    ServerInfoProviderSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public ServerInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.serverInfoProvider());
    }
  }

  private static class VoucherProviderSupplier implements Provider<VoucherProvider> {
    private final AppCoreComponent appCoreComponent;

    VoucherProviderSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public VoucherProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.voucherProvider());
    }
  }

  private static class UserPreferencesSupplier implements Provider<UserPreferences> {
    private final AppCoreComponent appCoreComponent;

    UserPreferencesSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userPreferences());
    }
  }

  // Shared by DkvPaymentMethodViewModel and FsPaymentViewModel. As with every supplier here, each
  // get asks the AppCoreComponent again and null-checks the result before returning it.
  private static class FsPayProviderSupplier implements Provider<FsPayProvider> {
    private final AppCoreComponent appCoreComponent;

    FsPayProviderSupplier(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public FsPayProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.fsPayProvider());
    }
  }
}
