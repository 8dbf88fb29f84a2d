/*
 * Fills the three injected fields of a MainMenuView: the map activity, the map screen presenter
 * and the token manager. injectMembers reads each provider once, in that order, and writes the
 * value into the field. Each static inject method does the same for one field with a value
 * supplied by the caller. MainMenuView uses the activity and presenter in its click handlers and
 * the token manager in setupInitialState, so injection must be complete before those run.
 */
package com.talvabex.app.travipay.map.menu;

import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.screen.MapScreenPresenter;
import com.talvabex.appcore.token.TokenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainMenuView_MembersInjector implements MembersInjector<MainMenuView> {
  private final Provider<MapActivity> activityProvider;

  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public MainMenuView_MembersInjector(Provider<MapActivity> activityProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.activityProvider = activityProvider;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MembersInjector<MainMenuView> create(Provider<MapActivity> activityProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new MainMenuView_MembersInjector(activityProvider, mapScreenPresenterProvider, tokenManagerProvider);
  }

  @Override
  public void injectMembers(MainMenuView instance) {
    // These are plain assignments with no null checks, so a provider that returns null leaves that
    // field null.
    injectActivity(instance, activityProvider.get());
    injectMapScreenPresenter(instance, mapScreenPresenterProvider.get());
    injectTokenManager(instance, tokenManagerProvider.get());
  }

  public static void injectActivity(MainMenuView instance, MapActivity activity) {
    instance.activity = activity;
  }

  public static void injectMapScreenPresenter(MainMenuView instance,
      MapScreenPresenter mapScreenPresenter) {
    instance.mapScreenPresenter = mapScreenPresenter;
  }

  public static void injectTokenManager(MainMenuView instance, TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }
}
