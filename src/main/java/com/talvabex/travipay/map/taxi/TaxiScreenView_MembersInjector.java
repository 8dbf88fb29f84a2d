/*
 * Fills the four @Inject fields of TaxiScreenView from Dagger providers. injectMembers calls get()
 * once on each provider per call, so whether instances are shared depends on each provider's
 * scope. The static inject methods set one field the same way.
 */
package com.talvabex.travipay.map.taxi;

import com.talvabex.travipay.map.managers.MapPaddingManager;
import com.talvabex.travipay.map.screen.MapScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiScreenView_MembersInjector implements MembersInjector<TaxiScreenView> {
  private final Provider<TaxiScreenPresenter> mPresenterProvider;
  private final Provider<TaxiManager> mTaxiManagerProvider;
  private final Provider<MapPaddingManager> mapPaddingManagerProvider;
  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;

  public TaxiScreenView_MembersInjector(
      Provider<TaxiScreenPresenter> mPresenterProvider,
      Provider<TaxiManager> mTaxiManagerProvider,
      Provider<MapPaddingManager> mapPaddingManagerProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException in injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mTaxiManagerProvider != null;
    this.mTaxiManagerProvider = mTaxiManagerProvider;
    assert mapPaddingManagerProvider != null;
    this.mapPaddingManagerProvider = mapPaddingManagerProvider;
    assert mapScreenPresenterProvider != null;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
  }

  public static MembersInjector<TaxiScreenView> create(
      Provider<TaxiScreenPresenter> mPresenterProvider,
      Provider<TaxiManager> mTaxiManagerProvider,
      Provider<MapPaddingManager> mapPaddingManagerProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    return new TaxiScreenView_MembersInjector(
        mPresenterProvider,
        mTaxiManagerProvider,
        mapPaddingManagerProvider,
        mapScreenPresenterProvider);
  }

  @Override
  public void injectMembers(TaxiScreenView instance) {
    // A null view fails at once with this message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mTaxiManager = mTaxiManagerProvider.get();
    instance.mapPaddingManager = mapPaddingManagerProvider.get();
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
  }

  /**
   * Sets this single field alone, for callers that inject fields one at a time.
   */
  public static void injectMPresenter(
      TaxiScreenView instance, Provider<TaxiScreenPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTaxiManager(
      TaxiScreenView instance, Provider<TaxiManager> mTaxiManagerProvider) {
    instance.mTaxiManager = mTaxiManagerProvider.get();
  }

  public static void injectMapPaddingManager(
      TaxiScreenView instance, Provider<MapPaddingManager> mapPaddingManagerProvider) {
    instance.mapPaddingManager = mapPaddingManagerProvider.get();
  }

  public static void injectMapScreenPresenter(
      TaxiScreenView instance, Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
  }
}
