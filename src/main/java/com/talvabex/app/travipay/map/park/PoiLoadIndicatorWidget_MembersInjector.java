/*
 * Fills the single PoiManager field of a PoiLoadIndicatorWidget from a Provider. injectMembers
 * calls get() at injection time and passes the result to the static injectPoiManager, which can
 * also set the field directly.
 */
package com.talvabex.app.travipay.map.park;

import com.talvabex.app.travipay.map.PoiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiLoadIndicatorWidget_MembersInjector implements MembersInjector<PoiLoadIndicatorWidget> {
  private final Provider<PoiManager> poiManagerProvider;

  public PoiLoadIndicatorWidget_MembersInjector(Provider<PoiManager> poiManagerProvider) {
    this.poiManagerProvider = poiManagerProvider;
  }

  public static MembersInjector<PoiLoadIndicatorWidget> create(Provider<PoiManager> poiManagerProvider) {
    return new PoiLoadIndicatorWidget_MembersInjector(poiManagerProvider);
  }

  @Override
  public void injectMembers(PoiLoadIndicatorWidget instance) {
    // Called from the widget's onFinishInflate, so poiManager is set before refresh first runs on
    // attach.
    injectPoiManager(instance, poiManagerProvider.get());
  }

  public static void injectPoiManager(PoiLoadIndicatorWidget instance, PoiManager poiManager) {
    instance.poiManager = poiManager;
  }
}
