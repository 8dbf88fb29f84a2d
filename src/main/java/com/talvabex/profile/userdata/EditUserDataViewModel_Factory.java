/*
 * Creates EditUserDataViewModel instances for dependency injection from three providers: session
 * manager, profile provider and analytics. The factory stores only the providers, so nothing is
 * resolved until get() runs. create builds the factory, while newInstance takes ready values and
 * calls the constructor, so callers can skip the providers.
 */
package com.talvabex.profile.userdata;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserDataViewModel_Factory implements Factory<EditUserDataViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ProfileProvider> profileProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditUserDataViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<ProfileProvider> profileProvider, Provider<Analytics> analyticsProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.profileProvider = profileProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditUserDataViewModel get() {
    // Each call resolves all three providers in constructor order and returns a new view model;
    // nothing is cached here.
    return newInstance(sessionManagerProvider.get(), profileProvider.get(), analyticsProvider.get());
  }

  public static EditUserDataViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider, Provider<ProfileProvider> profileProvider,
      Provider<Analytics> analyticsProvider) {
    return new EditUserDataViewModel_Factory(sessionManagerProvider, profileProvider, analyticsProvider);
  }

  public static EditUserDataViewModel newInstance(SessionManager sessionManager,
      ProfileProvider profileProvider, Analytics analytics) {
    return new EditUserDataViewModel(sessionManager, profileProvider, analytics);
  }
}
