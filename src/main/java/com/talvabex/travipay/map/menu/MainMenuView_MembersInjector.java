/*
 * Sets MainMenuView's presenter and activity from their providers. injectMembers sets both at
 * once, and each static helper sets one.
 */
package com.talvabex.travipay.map.menu;

import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.screen.MapScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuView_MembersInjector implements MembersInjector<MainMenuView> {
  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;

  private final Provider<MapActivity> activityProvider;

  public MainMenuView_MembersInjector(
      Provider<MapScreenPresenter> mapScreenPresenterProvider, Provider<MapActivity> activityProvider) {
    // Checked only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException on the first injection.
    assert mapScreenPresenterProvider != null;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<MainMenuView> create(
      Provider<MapScreenPresenter> mapScreenPresenterProvider, Provider<MapActivity> activityProvider) {
    return new MainMenuView_MembersInjector(mapScreenPresenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(MainMenuView instance) {
    // Rejecting null up front gives a clear message instead of a bare failure on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view keeps the instances it gets here; it picks up a different one only if it is
    // injected again.
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
    instance.activity = activityProvider.get();
  }

  public static void injectMapScreenPresenter(
      MainMenuView instance, Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
  }

  public static void injectActivity(MainMenuView instance, Provider<MapActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
