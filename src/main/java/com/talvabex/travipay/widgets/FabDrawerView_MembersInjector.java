/*
 * Fills the two injected presenter fields of a FabDrawerView from providers. The fields are
 * package-private, so this class must share the view's package. injectMembers sets both fields,
 * and each static helper sets one.
 */
package com.talvabex.travipay.widgets;

import com.talvabex.travipay.map.park.ParkScreenPresenter;
import com.talvabex.travipay.map.screen.MapScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FabDrawerView_MembersInjector implements MembersInjector<FabDrawerView> {
  private final Provider<ParkScreenPresenter> presenterProvider;

  private final Provider<MapScreenPresenter> screenPresenterProvider;

  public FabDrawerView_MembersInjector(
      Provider<ParkScreenPresenter> presenterProvider,
      Provider<MapScreenPresenter> screenPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert screenPresenterProvider != null;
    this.screenPresenterProvider = screenPresenterProvider;
  }

  public static MembersInjector<FabDrawerView> create(
      Provider<ParkScreenPresenter> presenterProvider,
      Provider<MapScreenPresenter> screenPresenterProvider) {
    return new FabDrawerView_MembersInjector(presenterProvider, screenPresenterProvider);
  }

  @Override
  public void injectMembers(FabDrawerView instance) {
    // Each call asks the providers again, so whether the view gets a shared presenter or a new one
    // depends on the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.screenPresenter = screenPresenterProvider.get();
  }

  public static void injectPresenter(
      FabDrawerView instance,
      Provider<ParkScreenPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectScreenPresenter(
      FabDrawerView instance,
      Provider<MapScreenPresenter> screenPresenterProvider) {
    instance.screenPresenter = screenPresenterProvider.get();
  }
}
