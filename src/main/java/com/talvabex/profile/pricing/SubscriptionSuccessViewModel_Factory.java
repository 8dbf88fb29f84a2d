/*
 * Builds SubscriptionSuccessViewModel instances for dependency injection: get() takes a
 * SessionManager from the stored provider on each call and passes it to newInstance, which calls
 * the constructor directly. create only wraps the provider, so no session manager is fetched until
 * get() runs.
 */
package com.talvabex.profile.pricing;

import com.talvabex.appcore.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionSuccessViewModel_Factory implements Factory<SubscriptionSuccessViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  public SubscriptionSuccessViewModel_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SubscriptionSuccessViewModel get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static SubscriptionSuccessViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new SubscriptionSuccessViewModel_Factory(sessionManagerProvider);
  }

  public static SubscriptionSuccessViewModel newInstance(SessionManager sessionManager) {
    return new SubscriptionSuccessViewModel(sessionManager);
  }
}
