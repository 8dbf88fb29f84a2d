/*
 * Builds InAdvanceViewModel instances for Dagger. The factory keeps one Provider per view model
 * dependency. Each get() call pulls a value from every provider and passes them, in a fixed order,
 * to newInstance, which calls the view model constructor. create() is the static way to wrap the
 * eight providers. newInstance lets code that already holds the dependencies build the view model
 * without any providers.
 */
package com.talvabex.app.travipay.park_payment.ui;

import com.talvabex.app.travipay.park_payment.OnStreetDataRepo;
import com.talvabex.app.travipay.park_payment.ParkPaymentAnalyticsHelper;
import com.talvabex.app.travipay.providers.TravipayProvider;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.session.BannerManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.providers.ParkingServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAdvanceViewModel_Factory implements Factory<InAdvanceViewModel> {
  // There is one provider per view model dependency; all are set once in the constructor and never
  // reassigned.
  private final Provider<OnStreetDataRepo> onStreetDataRepoProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<ParkingServiceProvider> parkingServiceProvider;

  private final Provider<TravipayProvider> travipayProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  private final Provider<BannerManager> bannerManagerProvider;

  private final Provider<ParkPaymentAnalyticsHelper> analyticsHelperProvider;

  public InAdvanceViewModel_Factory(Provider<OnStreetDataRepo> onStreetDataRepoProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<ParkingServiceProvider> parkingServiceProvider,
      Provider<TravipayProvider> travipayProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfigManager> remoteConfigProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<ParkPaymentAnalyticsHelper> analyticsHelperProvider) {
    this.onStreetDataRepoProvider = onStreetDataRepoProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.parkingServiceProvider = parkingServiceProvider;
    this.travipayProvider = travipayProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public InAdvanceViewModel get() {
    // The argument order here must match newInstance, which in turn must match the
    // InAdvanceViewModel constructor parameter order.
    return newInstance(onStreetDataRepoProvider.get(), tokenManagerProvider.get(), parkingServiceProvider.get(), travipayProvider.get(), sessionManagerProvider.get(), remoteConfigProvider.get(), bannerManagerProvider.get(), analyticsHelperProvider.get());
  }

  // Only wraps the given providers; no provider is asked for a value until get() runs.
  public static InAdvanceViewModel_Factory create(
      Provider<OnStreetDataRepo> onStreetDataRepoProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<ParkingServiceProvider> parkingServiceProvider,
      Provider<TravipayProvider> travipayProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfigManager> remoteConfigProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<ParkPaymentAnalyticsHelper> analyticsHelperProvider) {
    return new InAdvanceViewModel_Factory(onStreetDataRepoProvider, tokenManagerProvider, parkingServiceProvider, travipayProvider, sessionManagerProvider, remoteConfigProvider, bannerManagerProvider, analyticsHelperProvider);
  }

  // Builds the view model straight from ready dependencies, so both get() and direct callers share
  // this one construction path.
  public static InAdvanceViewModel newInstance(OnStreetDataRepo onStreetDataRepo,
      TokenManager tokenManager, ParkingServiceProvider parkingServiceProvider,
      TravipayProvider travipayProvider, SessionManager sessionManager,
      RemoteConfigManager remoteConfigManager, BannerManager bannerManager,
      ParkPaymentAnalyticsHelper analyticsHelper) {
    return new InAdvanceViewModel(onStreetDataRepo, tokenManager, parkingServiceProvider, travipayProvider, sessionManager, remoteConfigManager, bannerManager, analyticsHelper);
  }
}
