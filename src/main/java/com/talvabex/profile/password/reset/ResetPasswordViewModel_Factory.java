/*
 * Builds ResetPasswordViewModel instances for Dagger by keeping one Provider per constructor
 * argument. Each get pulls a value from every provider and passes them to newInstance, which calls
 * the constructor. create wraps the three providers, while newInstance takes ready values, so a
 * caller with the dependencies already in hand can skip providers.
 */
package com.talvabex.profile.password.reset;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<ProfileProvider> profileProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ResetPasswordViewModel_Factory(Provider<ProfileProvider> profileProvider,
      Provider<Analytics> analyticsProvider, Provider<SessionManager> sessionManagerProvider) {
    this.profileProvider = profileProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Each call builds a new view model; the providers are read in constructor order: profile,
    // analytics, session.
    return newInstance(profileProvider.get(), analyticsProvider.get(), sessionManagerProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<ProfileProvider> profileProvider, Provider<Analytics> analyticsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ResetPasswordViewModel_Factory(profileProvider, analyticsProvider, sessionManagerProvider);
  }

  public static ResetPasswordViewModel newInstance(ProfileProvider profileProvider,
      Analytics analytics, SessionManager sessionManager) {
    return new ResetPasswordViewModel(profileProvider, analytics, sessionManager);
  }
}
