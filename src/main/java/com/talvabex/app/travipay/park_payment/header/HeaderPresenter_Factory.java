/*
 * Creates HeaderPresenter instances for Dagger. get builds a presenter with the no-argument
 * constructor and then sets its four injected fields from the held providers. Each get call yields
 * a new presenter; any caching comes from a wrapper such as the DoubleCheck in
 * DaggerHeaderViewComponent.
 */
package com.talvabex.app.travipay.park_payment.header;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderPresenter_Factory implements Factory<HeaderPresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TokenManager> tokenManagerDelegateProvider;

  public HeaderPresenter_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TokenManager> tokenManagerDelegateProvider) {
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.tokenManagerDelegateProvider = tokenManagerDelegateProvider;
  }

  @Override
  public HeaderPresenter get() {
    HeaderPresenter instance = newInstance();
    // Fields are injected after construction, so the presenter's injected fields are still null
    // inside its constructor.
    HeaderPresenter_MembersInjector.injectActivity(instance, activityProvider.get());
    HeaderPresenter_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    HeaderPresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The token manager is not fetched here. DoubleCheck.lazy defers the first provider call until
    // the Lazy is read, then caches that value for this presenter.
    HeaderPresenter_MembersInjector.injectTokenManagerDelegate(
        instance, DoubleCheck.lazy(tokenManagerDelegateProvider));
    return instance;
  }

  public static HeaderPresenter_Factory create(
      Provider<BaseActivity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TokenManager> tokenManagerDelegateProvider) {
    return new HeaderPresenter_Factory(
        activityProvider, sessionManagerProvider, analyticsProvider, tokenManagerDelegateProvider);
  }

  /**
   * Returns a presenter with no injected fields. Callers must set them through
   * HeaderPresenter_MembersInjector before the presenter is used.
   */
  public static HeaderPresenter newInstance() {
    return new HeaderPresenter();
  }
}
