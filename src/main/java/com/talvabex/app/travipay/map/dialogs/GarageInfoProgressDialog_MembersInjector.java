/*
 * Fills the four injected fields of a GarageInfoProgressDialog from Dagger providers.
 * injectMembers calls get() on each provider once per injection, in this order: POI provider,
 * presenter, session manager, token manager. Each value is assigned through a static helper that
 * writes the dialog's package-private field directly. The helpers can also be called individually
 * to set a single field.
 */
package com.talvabex.app.travipay.map.dialogs;

import com.talvabex.app.travipay.map.park.ParkScreenPresenter;
import com.talvabex.appcore.providers.PoiProvider;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GarageInfoProgressDialog_MembersInjector implements MembersInjector<GarageInfoProgressDialog> {
  private final Provider<PoiProvider> poiProvider;

  private final Provider<ParkScreenPresenter> parkScreenPresenterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * Providers are stored unresolved. Each injectMembers call obtains whatever instance the
   * provider yields at that moment.
   */
  public GarageInfoProgressDialog_MembersInjector(
      Provider<PoiProvider> poiProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.poiProvider = poiProvider;
    this.parkScreenPresenterProvider = parkScreenPresenterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MembersInjector<GarageInfoProgressDialog> create(
      Provider<PoiProvider> poiProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new GarageInfoProgressDialog_MembersInjector(poiProvider, parkScreenPresenterProvider, sessionManagerProvider, tokenManagerProvider);
  }

  @Override
  public void injectMembers(GarageInfoProgressDialog instance) {
    // The order of these assignments does not matter to the dialog, since none of the fields is
    // read during injection.
    injectPoiProvider(instance, poiProvider.get());
    injectParkScreenPresenter(instance, parkScreenPresenterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectTokenManager(instance, tokenManagerProvider.get());
  }

  /**
   * Writes the field directly. This works only because the field has no access modifier and this
   * class is in the same package.
   */
  public static void injectPoiProvider(GarageInfoProgressDialog instance, PoiProvider poiProvider) {
    instance.poiProvider = poiProvider;
  }

  public static void injectParkScreenPresenter(GarageInfoProgressDialog instance,
      ParkScreenPresenter parkScreenPresenter) {
    instance.parkScreenPresenter = parkScreenPresenter;
  }

  public static void injectSessionManager(GarageInfoProgressDialog instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectTokenManager(GarageInfoProgressDialog instance,
      TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }
}
