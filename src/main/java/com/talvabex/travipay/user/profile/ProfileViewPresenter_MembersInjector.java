/*
 * Fills the five @Inject fields of ProfileViewPresenter from providers. The constructor keeps one
 * provider per field, and injectMembers pulls a value from each provider and writes it straight
 * into the fields. This works only because those fields are package-private and this class shares
 * their package. The static inject methods set one field at a time from a given provider, for
 * callers that need a single field.
 */
package com.talvabex.travipay.user.profile;

import android.app.Application;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.managers.ServerSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewPresenter_MembersInjector
    implements MembersInjector<ProfileViewPresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TraviPayService> traviPayServiceProvider;

  private final Provider<ServerSettingsManager> serverSettingsManagerProvider;

  public ProfileViewPresenter_MembersInjector(
      Provider<BaseActivity> activityProvider,
      Provider<Application> applicationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TraviPayService> traviPayServiceProvider,
      Provider<ServerSettingsManager> serverSettingsManagerProvider) {
    // These asserts are active only when assertions are enabled. Without them a null provider is
    // stored and only fails, with a NullPointerException, when injectMembers calls get() on it.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert traviPayServiceProvider != null;
    this.traviPayServiceProvider = traviPayServiceProvider;
    assert serverSettingsManagerProvider != null;
    this.serverSettingsManagerProvider = serverSettingsManagerProvider;
  }

  public static MembersInjector<ProfileViewPresenter> create(
      Provider<BaseActivity> activityProvider,
      Provider<Application> applicationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TraviPayService> traviPayServiceProvider,
      Provider<ServerSettingsManager> serverSettingsManagerProvider) {
    return new ProfileViewPresenter_MembersInjector(
        activityProvider,
        applicationProvider,
        sessionManagerProvider,
        traviPayServiceProvider,
        serverSettingsManagerProvider);
  }

  @Override
  public void injectMembers(ProfileViewPresenter instance) {
    // A null instance is rejected up front with a clear message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs once per injection, so whether presenters share the same activity
    // or session manager depends on how each provider is scoped.
    instance.activity = activityProvider.get();
    instance.application = applicationProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.traviPayService = traviPayServiceProvider.get();
    instance.serverSettingsManager = serverSettingsManagerProvider.get();
  }

  /**
   * These helpers call get() once per call and do not check the instance for null, so a null
   * instance throws on the field write.
   */
  public static void injectActivity(
      ProfileViewPresenter instance, Provider<BaseActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectApplication(
      ProfileViewPresenter instance, Provider<Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }

  public static void injectSessionManager(
      ProfileViewPresenter instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectTraviPayService(
      ProfileViewPresenter instance, Provider<TraviPayService> traviPayServiceProvider) {
    instance.traviPayService = traviPayServiceProvider.get();
  }

  public static void injectServerSettingsManager(
      ProfileViewPresenter instance, Provider<ServerSettingsManager> serverSettingsManagerProvider) {
    instance.serverSettingsManager = serverSettingsManagerProvider.get();
  }
}
