/*
 * Sets the injected MapScreenPresenter on a NavigationBarView from a provider, through either
 * injectMembers or the static helper. It shares the view's package because the field is
 * package-private.
 */
package com.talvabex.travipay.widgets;

import com.talvabex.travipay.map.screen.MapScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationBarView_MembersInjector implements MembersInjector<NavigationBarView> {
  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;

  public NavigationBarView_MembersInjector(
      Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    // Checked only when assertions are enabled.
    assert mapScreenPresenterProvider != null;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
  }

  public static MembersInjector<NavigationBarView> create(
      Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    return new NavigationBarView_MembersInjector(mapScreenPresenterProvider);
  }

  @Override
  public void injectMembers(NavigationBarView instance) {
    // Rejects a null view with an explicit message. Each call asks the provider again rather than
    // caching the presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
  }

  public static void injectMapScreenPresenter(
      NavigationBarView instance,
      Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
  }
}
