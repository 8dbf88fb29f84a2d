/*
 * Sets TaxiManager's three injected fields (the map activity, the map controller and the taxi
 * presenter) from providers captured at construction. injectMembers fills all three in one call
 * and rejects a null target. The static helpers each set one field from a provider passed in, with
 * no null check on the instance.
 */
package com.talvabex.travipay.map.taxi;

import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiManager_MembersInjector implements MembersInjector<TaxiManager> {
  private final Provider<MapActivity> mMapActivityProvider;

  private final Provider<MapController> mMapControllerProvider;

  private final Provider<TaxiScreenPresenter> mPresenterProvider;

  public TaxiManager_MembersInjector(
      Provider<MapActivity> mMapActivityProvider,
      Provider<MapController> mMapControllerProvider,
      Provider<TaxiScreenPresenter> mPresenterProvider) {
    // These asserts take effect only with assertions enabled; otherwise a null provider is stored
    // and fails at its first get().
    assert mMapActivityProvider != null;
    this.mMapActivityProvider = mMapActivityProvider;
    assert mMapControllerProvider != null;
    this.mMapControllerProvider = mMapControllerProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaxiManager> create(
      Provider<MapActivity> mMapActivityProvider,
      Provider<MapController> mMapControllerProvider,
      Provider<TaxiScreenPresenter> mPresenterProvider) {
    return new TaxiManager_MembersInjector(
        mMapActivityProvider, mMapControllerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TaxiManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on every provider, so whether instances are shared depends on
    // those providers.
    instance.mMapActivity = mMapActivityProvider.get();
    instance.mMapController = mMapControllerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMMapActivity(
      TaxiManager instance, Provider<MapActivity> mMapActivityProvider) {
    instance.mMapActivity = mMapActivityProvider.get();
  }

  public static void injectMMapController(
      TaxiManager instance, Provider<MapController> mMapControllerProvider) {
    instance.mMapController = mMapControllerProvider.get();
  }

  public static void injectMPresenter(
      TaxiManager instance, Provider<TaxiScreenPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
