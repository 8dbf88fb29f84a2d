/*
 * Builds ready-to-use GaragePresenter objects for Dagger. The constructor stores five providers.
 * Each get() then creates a bare presenter through its no-argument constructor and fills its
 * activity, session manager, token manager, analytics and Adjust parameter cache fields one by
 * one, using the static setters of GaragePresenter_MembersInjector. Every get() call asks every
 * provider again, so whether presenters share those objects depends only on how each provider is
 * scoped.
 */
package com.talvabex.app.travipay.garage_payment;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GaragePresenter_Factory implements Factory<GaragePresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdjustParamsCache> adjustParamsCacheProvider;

  public GaragePresenter_Factory(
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

  @Override
  public GaragePresenter get() {
    // The presenter is constructed before any field is set, so none of the injected fields can be
    // read inside the GaragePresenter constructor; they are only usable once get() returns.
    GaragePresenter instance = newInstance();
    GaragePresenter_MembersInjector.injectActivity(instance, activityProvider.get());
    GaragePresenter_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    GaragePresenter_MembersInjector.injectTokenManager(instance, tokenManagerProvider.get());
    GaragePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    GaragePresenter_MembersInjector.injectAdjustParamsCache(instance, adjustParamsCacheProvider.get());
    return instance;
  }

  /**
   * Only forwards to the constructor; nothing is cached, so two create calls give two independent
   * factories over the same providers.
   */
  public static GaragePresenter_Factory create(
      Provider<BaseActivity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider) {
    return new GaragePresenter_Factory(activityProvider, sessionManagerProvider, tokenManagerProvider, analyticsProvider, adjustParamsCacheProvider);
  }

  public static GaragePresenter newInstance() {
    return new GaragePresenter();
  }
}
