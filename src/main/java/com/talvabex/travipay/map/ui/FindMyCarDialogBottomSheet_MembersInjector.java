/*
 * Fills the mapScreenPresenter field of a FindMyCarDialogBottomSheet from the Provider given at
 * construction. injectMembers does this for a whole instance, and the static
 * injectMapScreenPresenter does the same for a caller's own provider. Each call asks the provider
 * again, so whether the presenter is shared depends on that provider.
 */
package com.talvabex.travipay.map.ui;

import com.talvabex.travipay.map.screen.MapScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindMyCarDialogBottomSheet_MembersInjector
    implements MembersInjector<FindMyCarDialogBottomSheet> {
  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;

  public FindMyCarDialogBottomSheet_MembersInjector(
      Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    assert mapScreenPresenterProvider != null;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
  }

  public static MembersInjector<FindMyCarDialogBottomSheet> create(
      Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    return new FindMyCarDialogBottomSheet_MembersInjector(mapScreenPresenterProvider);
  }

  @Override
  public void injectMembers(FindMyCarDialogBottomSheet instance) {
    // The null check runs first, so get() is never called for a presenter that could not be
    // stored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
  }

  public static void injectMapScreenPresenter(
      FindMyCarDialogBottomSheet instance, Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
  }
}
