/*
 * Writes the five injectable fields of a GaragePresenter that already exists. injectMembers takes
 * one value from each stored provider and hands it to the matching static setter, in the order
 * activity, session manager, token manager, analytics, Adjust cache. GaragePresenter_Factory calls
 * the same static setters right after construction, so both routes end up writing the same fields.
 * Each setter assigns the given value as it is, with no check, so a null coming from a provider
 * lands in the field unchanged.
 */
package com.talvabex.app.travipay.garage_payment;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GaragePresenter_MembersInjector implements MembersInjector<GaragePresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdjustParamsCache> adjustParamsCacheProvider;

  public GaragePresenter_MembersInjector(
      Provider<BaseActivity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider) {
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustParamsCacheProvider = adjustParamsCacheProvider;
  }

  public static MembersInjector<GaragePresenter> create(
      Provider<BaseActivity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider) {
    return new GaragePresenter_MembersInjector(activityProvider, sessionManagerProvider, tokenManagerProvider, analyticsProvider, adjustParamsCacheProvider);
  }

  /**
   * Running this on a presenter that is already filled overwrites every field with a fresh
   * provider result rather than skipping fields that are set.
   */
  @Override
  public void injectMembers(GaragePresenter instance) {
    injectActivity(instance, activityProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectTokenManager(instance, tokenManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAdjustParamsCache(instance, adjustParamsCacheProvider.get());
  }

  /**
   * Assigns the field directly instead of going through a setter method, so GaragePresenter's
   * injected fields must be reachable from this package and cannot be private.
   */
  public static void injectActivity(GaragePresenter instance, BaseActivity activity) {
    instance.activity = activity;
  }

  public static void injectSessionManager(GaragePresenter instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectTokenManager(GaragePresenter instance, TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }

  public static void injectAnalytics(GaragePresenter instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAdjustParamsCache(GaragePresenter instance,
      AdjustParamsCache adjustParamsCache) {
    instance.adjustParamsCache = adjustParamsCache;
  }
}
