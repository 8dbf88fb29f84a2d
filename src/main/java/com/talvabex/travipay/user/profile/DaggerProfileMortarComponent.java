/*
 * Builds the object graph for the profile screen in two levels. The outer component is built once
 * from an AppComponent and wraps four of its accessors as providers: application, session manager,
 * service and server settings. Each call to activityComponent creates an inner component for one
 * BaseActivityModule. That inner component combines those providers with the activity to inject
 * ProfileActivity and ProfileView. Within one inner component the activity and presenter providers
 * are cached, so both injection targets receive the same presenter instance.
 */
package com.talvabex.travipay.user.profile;

import android.app.Application;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.di.BaseActivityModule_ProvidesBaseActivityFactory;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.managers.ServerSettingsManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProfileMortarComponent implements ProfileMortarComponent {
  /**
   * Each of the four outer providers calls through to the AppComponent on every get() and caches
   * nothing at this level.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<TraviPayService> provideTraviPayServiceProvider;

  private Provider<ServerSettingsManager> providesServerSettingsManagerProvider;

  /**
   * Reached only from Builder.build(), which has already checked that appComponent is set.
   */
  private DaggerProfileMortarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wraps the AppComponent. No dependency is fetched here, so the AppComponent is first
   * queried when an inner component's injector runs.
   */
  private void initialize(final Builder builder) {
    this.provideApplicationProvider = new ApplicationProvider(builder.appComponent);
    this.provideSessionManagerProvider = new SessionManagerProvider(builder.appComponent);
    this.provideTraviPayServiceProvider = new TraviPayServiceProvider(builder.appComponent);
    this.providesServerSettingsManagerProvider =
        new ServerSettingsManagerProvider(builder.appComponent);
  }

  /**
   * Returns a new inner component on every call, each with its own cached activity and presenter.
   * The view and the activity share a presenter only when both are injected from the same returned
   * object.
   */
  @Override
  public ProfileActivityComponent activityComponent(BaseActivityModule baseActivityModule) {
    return new ProfileActivityComponentImpl(baseActivityModule);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException when appComponent(...) was never called, naming the missing
     * type in the message.
     */
    public ProfileMortarComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileMortarComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so build() can only fail for a value that
     * was never set.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // If the AppComponent returns null, this throws NullPointerException with the given message
      // rather than handing null to an injected field; the three providers below follow the same
      // rule.
      return Preconditions.checkNotNull(
          appComponent.provideApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final AppComponent appComponent;

    SessionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(
          appComponent.provideSessionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TraviPayServiceProvider implements Provider<TraviPayService> {
    private final AppComponent appComponent;

    TraviPayServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TraviPayService get() {
      return Preconditions.checkNotNull(
          appComponent.provideTraviPayService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServerSettingsManagerProvider implements Provider<ServerSettingsManager> {
    private final AppComponent appComponent;

    ServerSettingsManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServerSettingsManager get() {
      return Preconditions.checkNotNull(
          appComponent.providesServerSettingsManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Activity-scoped inner component. As a non-static inner class it reads the outer component's
   * four providers directly.
   */
  private final class ProfileActivityComponentImpl implements ProfileActivityComponent {
    private Provider<BaseActivity> providesBaseActivityProvider;

    private Provider<ProfileViewPresenter> profileViewPresenterProvider;

    private MembersInjector<ProfileView> profileViewMembersInjector;

    private MembersInjector<ProfileViewPresenter> profileViewPresenterMembersInjector;

    private MembersInjector<ProfileActivity> profileActivityMembersInjector;

    /**
     * A null module fails here with NullPointerException before any provider is built.
     */
    private ProfileActivityComponentImpl(BaseActivityModule baseActivityModuleParam) {
      initialize(Preconditions.checkNotNull(baseActivityModuleParam));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseActivityModule baseActivityModuleParam) {

      // DoubleCheck caches the first result, so every consumer in this component gets the same
      // BaseActivity.
      this.providesBaseActivityProvider =
          DoubleCheck.provider(
              BaseActivityModule_ProvidesBaseActivityFactory.create(baseActivityModuleParam));

      // Must be created before the presenter factory below, which takes it as an argument. The
      // presenter's fields are filled from the activity plus the four AppComponent providers.
      this.profileViewPresenterMembersInjector =
          ProfileViewPresenter_MembersInjector.create(
              providesBaseActivityProvider,
              provideApplicationProvider,
              provideSessionManagerProvider,
              provideTraviPayServiceProvider,
              providesServerSettingsManagerProvider);

      // Cached the same way, which makes the presenter one instance per inner component. The
      // activity and view injectors are built only after this provider exists, since they capture
      // it.
      this.profileViewPresenterProvider =
          DoubleCheck.provider(
              ProfileViewPresenter_Factory.create(profileViewPresenterMembersInjector));

      this.profileActivityMembersInjector =
          ProfileActivity_MembersInjector.create(profileViewPresenterProvider);

      this.profileViewMembersInjector =
          ProfileView_MembersInjector.create(providesBaseActivityProvider, profileViewPresenterProvider);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      profileActivityMembersInjector.injectMembers(profileActivity);
    }

    @Override
    public void inject(ProfileView profileView) {
      profileViewMembersInjector.injectMembers(profileView);
    }
  }
}
