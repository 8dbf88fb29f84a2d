/*
 * Produces NewPaymentMethodViewModel instances for Dagger from four dependencies: profile,
 * session, analytics and remote configuration. It keeps a Provider for each, and get pulls one
 * value from every provider before handing them to newInstance, which calls the constructor.
 * create wraps the providers, while newInstance accepts ready values. Whether repeated calls share
 * dependency instances depends on how each Provider is scoped.
 */
package com.talvabex.profile.payments;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPaymentMethodViewModel_Factory implements Factory<NewPaymentMethodViewModel> {
  private final Provider<ProfileProvider> profileProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Despite its name, this field supplies a RemoteConfigManager, passed as the constructor's last
   * argument.
   */
  private final Provider<RemoteConfigManager> remoteConfigProvider;

  public NewPaymentMethodViewModel_Factory(Provider<ProfileProvider> profileProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    this.profileProvider = profileProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public NewPaymentMethodViewModel get() {
    // A new view model per call; providers are read in the constructor's argument order.
    return newInstance(profileProvider.get(), sessionManagerProvider.get(), analyticsProvider.get(), remoteConfigProvider.get());
  }

  public static NewPaymentMethodViewModel_Factory create(
      Provider<ProfileProvider> profileProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<RemoteConfigManager> remoteConfigProvider) {
    return new NewPaymentMethodViewModel_Factory(profileProvider, sessionManagerProvider, analyticsProvider, remoteConfigProvider);
  }

  public static NewPaymentMethodViewModel newInstance(
      ProfileProvider profileProvider, SessionManager sessionManager, Analytics analytics,
      RemoteConfigManager remoteConfigManager) {
    return new NewPaymentMethodViewModel(profileProvider, sessionManager, analytics, remoteConfigManager);
  }
}
