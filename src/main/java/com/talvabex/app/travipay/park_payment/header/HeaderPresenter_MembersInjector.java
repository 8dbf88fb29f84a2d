/*
 * Sets the injected fields of an already constructed HeaderPresenter. injectMembers sets them all
 * at once from the stored providers, and the static inject methods set them one at a time, as
 * HeaderPresenter_Factory does. The static setters write the presenter's package-private fields
 * directly, which works only because this class shares the presenter's package.
 */
package com.talvabex.app.travipay.park_payment.header;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HeaderPresenter_MembersInjector implements MembersInjector<HeaderPresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TokenManager> tokenManagerDelegateProvider;

  public HeaderPresenter_MembersInjector(
      Provider<BaseActivity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TokenManager> tokenManagerDelegateProvider) {
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.tokenManagerDelegateProvider = tokenManagerDelegateProvider;
  }

  public static MembersInjector<HeaderPresenter> create(
      Provider<BaseActivity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TokenManager> tokenManagerDelegateProvider) {
    return new HeaderPresenter_MembersInjector(
        activityProvider, sessionManagerProvider, analyticsProvider, tokenManagerDelegateProvider);
  }

  @Override
  public void injectMembers(HeaderPresenter instance) {
    // Every call asks each provider again, so a non-caching provider gives a new object to each
    // injected presenter. The token manager instead gets a new Lazy that resolves on first use.
    injectActivity(instance, activityProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTokenManagerDelegate(instance, DoubleCheck.lazy(tokenManagerDelegateProvider));
  }

  /**
   * These setters do no null checks and store whatever the caller passes, null included.
   */
  public static void injectActivity(HeaderPresenter instance, BaseActivity activity) {
    instance.activity = activity;
  }

  public static void injectSessionManager(
      HeaderPresenter instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectAnalytics(HeaderPresenter instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTokenManagerDelegate(
      HeaderPresenter instance, Lazy<TokenManager> tokenManagerDelegate) {
    instance.tokenManagerDelegate = tokenManagerDelegate;
  }
}
