/*
 * Builds the dependency graph for the login screen from a BaseActivityModule and an AppComponent,
 * and implements ProfileLoginActivity.Component. The Builder needs both parts before build.
 * initialize then wires the providers. The BaseActivity comes from the module and is wrapped in
 * DoubleCheck. ProfileProvider and SessionManager are fetched from the AppComponent through small
 * adapter classes. The members injectors are built on those providers, and each inject method only
 * delegates to its injector.
 */
package com.talvabex.travipay.user.login;

import static dagger.internal.Preconditions.checkNotNull;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.di.BaseActivityModule_ProvidesBaseActivityFactory;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerProfileLoginActivity_Component implements ProfileLoginActivity.Component {
  /**
   * Wrapped in DoubleCheck, so the first BaseActivity produced is cached and handed to every later
   * injection from this component.
   */
  private Provider<BaseActivity> providesBaseActivityProvider;

  private MembersInjector<LoginProgressDialog> loginProgressDialogMembersInjector;

  private Provider<ProfileProvider> profileProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private MembersInjector<ProfileLoginActivity> profileLoginActivityMembersInjector;

  private DaggerProfileLoginActivity_Component(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before the injector that captures it is created,
   * or the injector would hold a null reference.
   */
  private void initialize(final Builder builder) {  
    this.providesBaseActivityProvider = DoubleCheck.provider(BaseActivityModule_ProvidesBaseActivityFactory.create(builder.baseActivityModule));
    // The adapter keeps no cache, so each get asks the AppComponent again.
    this.profileProvider = new com_talvabex_travipay_di_AppComponent_profileProvider(builder.appComponent);
    this.loginProgressDialogMembersInjector = LoginProgressDialog_MembersInjector.create(providesBaseActivityProvider, profileProvider);
    this.provideSessionManagerProvider = new com_talvabex_travipay_di_AppComponent_provideSessionManager(builder.appComponent);
    this.profileLoginActivityMembersInjector = ProfileLoginActivity_MembersInjector.create(provideSessionManagerProvider);
  }

  /**
   * Fills the activity and profileProvider fields of the dialog.
   */
  @Override
  public void inject(LoginProgressDialog loginProgressDialog) {    loginProgressDialogMembersInjector.injectMembers(loginProgressDialog);  }

  @Override
  public void inject(ProfileLoginActivity profileLoginActivity) {    profileLoginActivityMembersInjector.injectMembers(profileLoginActivity);  }

  /**
   * Both setters reject null through checkNotNull, so build can fail only when a setter was never
   * called.
   */
  public static final class Builder {
    private BaseActivityModule baseActivityModule;
    private AppComponent appComponent;
    
    private Builder() {  
    }
    
    /**
     * Throws IllegalStateException naming whichever required part is missing, checking the module
     * first.
     */
    public ProfileLoginActivity.Component build() {  
      if (baseActivityModule == null) {
        throw new IllegalStateException(BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileLoginActivity_Component(this);
    }
    
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {  
      this.baseActivityModule = checkNotNull(baseActivityModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.profileProvider() to a Provider so it can be passed to members injectors.
   */
  private static class com_talvabex_travipay_di_AppComponent_profileProvider implements Provider<ProfileProvider> {
    private final AppComponent appComponent;

    com_talvabex_travipay_di_AppComponent_profileProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileProvider get() {      return checkNotNull(appComponent.profileProvider(), "Cannot return null from a non-@Nullable component method");    }
  }

  /**
   * Same adapter shape, for the session manager exposed by AppComponent.
   */
  private static class com_talvabex_travipay_di_AppComponent_provideSessionManager implements Provider<SessionManager> {
    private final AppComponent appComponent;

    com_talvabex_travipay_di_AppComponent_provideSessionManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {      return checkNotNull(appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method");    }
  }
}
