/*
 * Dagger factory that builds StartStopViewModel from nine Providers, one for each constructor
 * dependency. get() pulls a value from every Provider and passes them in constructor order to
 * newInstance, which calls the @Inject constructor. The static create method builds the factory
 * from the same Providers.
 */
package com.talvabex.app.travipay.park_payment.ui;

import com.talvabex.app.travipay.managers.ReminderManager;
import com.talvabex.app.travipay.park_payment.OnStreetDataRepo;
import com.talvabex.app.travipay.park_payment.ParkPaymentAnalyticsHelper;
import com.talvabex.app.travipay.providers.TravipayProvider;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.session.BannerManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.providers.ParkingServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps the Providers themselves rather than their values, so each get() call resolves the
 * dependencies again.
 */
public final class StartStopViewModel_Factory implements Factory<StartStopViewModel> {
  private final Provider<OnStreetDataRepo> onStreetDataRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ParkingServiceProvider> parkingServiceProvider;

  private final Provider<BannerManager> bannerManagerProvider;

  private final Provider<ReminderManager> reminderManagerProvider;

  private final Provider<TravipayProvider> travipayProvider;

  private final Provider<ParkPaymentAnalyticsHelper> analyticsHelperProvider;

  private final Provider<CurrentLocationProvider> currentLocationProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * The parameter order matches the order of the StartStopViewModel constructor, and the same
   * order is used in get() and newInstance.
   */
  public StartStopViewModel_Factory(
      Provider<OnStreetDataRepo> onStreetDataRepoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ParkingServiceProvider> parkingServiceProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<ReminderManager> reminderManagerProvider,
      Provider<TravipayProvider> travipayProvider,
      Provider<ParkPaymentAnalyticsHelper> analyticsHelperProvider,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.onStreetDataRepoProvider = onStreetDataRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.parkingServiceProvider = parkingServiceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.reminderManagerProvider = reminderManagerProvider;
    this.travipayProvider = travipayProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.currentLocationProvider = currentLocationProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public StartStopViewModel get() {
    // Each Provider.get() result depends on the Provider's binding scope. This method itself
    // caches nothing, so every call returns a new ViewModel instance.
    return newInstance(
        onStreetDataRepoProvider.get(),
        sessionManagerProvider.get(),
        parkingServiceProvider.get(),
        bannerManagerProvider.get(),
        reminderManagerProvider.get(),
        travipayProvider.get(),
        analyticsHelperProvider.get(),
        currentLocationProvider.get(),
        tokenManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and kept as a static entry point that takes the same
   * nine Providers.
   */
  public static StartStopViewModel_Factory create(
      Provider<OnStreetDataRepo> onStreetDataRepoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ParkingServiceProvider> parkingServiceProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<ReminderManager> reminderManagerProvider,
      Provider<TravipayProvider> travipayProvider,
      Provider<ParkPaymentAnalyticsHelper> analyticsHelperProvider,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new StartStopViewModel_Factory(onStreetDataRepoProvider, sessionManagerProvider, parkingServiceProvider, bannerManagerProvider, reminderManagerProvider, travipayProvider, analyticsHelperProvider, currentLocationProvider, tokenManagerProvider);
  }

  /**
   * Builds the ViewModel directly from already resolved dependencies, skipping the Providers, so
   * callers with concrete instances can create it without Dagger.
   */
  public static StartStopViewModel newInstance(OnStreetDataRepo onStreetDataRepo,
      SessionManager sessionManager, ParkingServiceProvider parkingServiceProvider,
      BannerManager bannerManager, ReminderManager reminderManager,
      TravipayProvider travipayProvider, ParkPaymentAnalyticsHelper analyticsHelper,
      CurrentLocationProvider currentLocationProvider, TokenManager tokenManager) {
    return new StartStopViewModel(onStreetDataRepo, sessionManager, parkingServiceProvider, bannerManager, reminderManager, travipayProvider, analyticsHelper, currentLocationProvider, tokenManager);
  }
}
