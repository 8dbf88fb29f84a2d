/*
 * Builds the dependencies for the registration screen at two levels. The outer component reads a
 * SessionManager and a ProfileProvider from the app-wide AppComponent. The inner component is made
 * per BaseActivityModule and adds the activity and a RegisterPresenter. Builder must receive an
 * AppComponent before build, and provideRegistrationComponent then creates an inner component
 * whose inject methods fill the @Inject fields of the view, the activity and the progress dialog.
 * Within one inner component the activity and the presenter are each created once and shared by
 * all three targets.
 */
package com.talvabex.travipay.user.register;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.di.BaseActivityModule_ProvidesBaseActivityFactory;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegistrationMortarComponent implements RegistrationMortarComponent {
  /**
   * Neither provider caches its value: each get() calls the AppComponent again.
   */
  private Provider<SessionManager> provideSessionManagerProvider;
  private Provider<ProfileProvider> profileProvider;

  private DaggerRegistrationMortarComponent(Builder builder) {
    // This assert only runs when assertions are enabled; Builder.build has already rejected a
    // missing AppComponent.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The AppComponent methods are wrapped as Providers, so the inner component can pass them on
   * without calling them yet.
   */
  private void initialize(final Builder builder) {

    this.provideSessionManagerProvider = new AppComponentSessionManagerProvider(builder.appComponent);

    this.profileProvider = new AppComponentProfileProvider(builder.appComponent);
  }

  @Override
  public RegistrationComponent provideRegistrationComponent(BaseActivityModule activity) {
    // Each call builds a new inner component with its own presenter and activity, while both outer
    // providers stay shared.
    return new RegistrationComponentImpl(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public RegistrationMortarComponent build() {
      // Calling build without ever calling appComponent fails here with IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegistrationMortarComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails at once here rather than later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private final class RegistrationComponentImpl implements RegistrationComponent {
    private final BaseActivityModule baseActivityModule;

    private Provider<BaseActivity> providesBaseActivityProvider;

    private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

    private Provider<RegisterPresenter> registerPresenterProvider;

    private MembersInjector<RegistrationView> registrationViewMembersInjector;

    private MembersInjector<RegisterActivity> registerActivityMembersInjector;

    private MembersInjector<ProfileRegisterProgressDialog> profileRegisterProgressDialogMembersInjector;

    private RegistrationComponentImpl(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      initialize(baseActivityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseActivityModule baseActivityModule) {

      // DoubleCheck memoizes, so every get() on this inner component returns the same BaseActivity
      // from the module.
      this.providesBaseActivityProvider =
          DoubleCheck.provider(
              BaseActivityModule_ProvidesBaseActivityFactory.create(baseActivityModule));

      // The order matters: this injector needs the activity provider above, and the presenter
      // provider below needs this injector, so a field read before assignment would be null.
      this.registerPresenterMembersInjector =
          RegisterPresenter_MembersInjector.create(
              providesBaseActivityProvider, provideSessionManagerProvider);

      // Memoized, so the view, the activity and the dialog all get one shared presenter.
      this.registerPresenterProvider =
          DoubleCheck.provider(RegisterPresenter_Factory.create(registerPresenterMembersInjector));

      this.registrationViewMembersInjector =
          RegistrationView_MembersInjector.create(registerPresenterProvider);

      this.registerActivityMembersInjector =
          RegisterActivity_MembersInjector.create(registerPresenterProvider);

      // The dialog's ProfileProvider comes from the outer, non-memoized provider, so it is looked
      // up again on each injection.
      this.profileRegisterProgressDialogMembersInjector =
          ProfileRegisterProgressDialog_MembersInjector.create(
              profileProvider, registerPresenterProvider, providesBaseActivityProvider);
    }

    @Override
    public void inject(RegistrationView registrationView) {
      registrationViewMembersInjector.injectMembers(registrationView);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
      registerActivityMembersInjector.injectMembers(registerActivity);
    }

    @Override
    public void inject(ProfileRegisterProgressDialog profileRegisterProgressDialog) {
      profileRegisterProgressDialogMembersInjector.injectMembers(profileRegisterProgressDialog);
    }
  }

  private static class AppComponentSessionManagerProvider implements Provider<SessionManager> {
    private final AppComponent appComponent;

    AppComponentSessionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      // A null from the AppComponent makes get() throw NullPointerException with this message
      // instead of injecting null.
      return Preconditions.checkNotNull(
          appComponent.provideSessionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentProfileProvider implements Provider<ProfileProvider> {
    private final AppComponent appComponent;

    AppComponentProfileProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileProvider get() {
      // Same null rule as the SessionManager provider.
      return Preconditions.checkNotNull(
          appComponent.profileProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
