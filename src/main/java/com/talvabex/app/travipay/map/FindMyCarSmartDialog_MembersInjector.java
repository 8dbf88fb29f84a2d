/*
 * Fills the three injectable fields of a FindMyCarSmartDialog from Dagger providers. The
 * constructor, or the static create factory, stores one provider per dependency. injectMembers
 * then asks each provider for a value and passes it to the matching static setter, which writes
 * the dialog's field directly. Those fields must therefore stay visible to this package.
 */
package com.talvabex.app.travipay.map;

import com.talvabex.app.travipay.map.managers.MapPaddingManager;
import com.talvabex.app.travipay.map.park.FindMyCarManager;
import com.talvabex.appcore.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindMyCarSmartDialog_MembersInjector implements MembersInjector<FindMyCarSmartDialog> {
  /**
   * Kept as providers rather than resolved values, so each injectMembers call receives whatever
   * instance the provider yields at that moment.
   */
  private final Provider<FindMyCarManager> findMyCarManagerProvider;

  private final Provider<MapPaddingManager> mapPaddingManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public FindMyCarSmartDialog_MembersInjector(
      Provider<FindMyCarManager> findMyCarManagerProvider,
      Provider<MapPaddingManager> mapPaddingManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.findMyCarManagerProvider = findMyCarManagerProvider;
    this.mapPaddingManagerProvider = mapPaddingManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FindMyCarSmartDialog> create(
      Provider<FindMyCarManager> findMyCarManagerProvider,
      Provider<MapPaddingManager> mapPaddingManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new FindMyCarSmartDialog_MembersInjector(findMyCarManagerProvider, mapPaddingManagerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(FindMyCarSmartDialog instance) {
    injectFindMyCarManager(instance, findMyCarManagerProvider.get());
    injectMapPaddingManager(instance, mapPaddingManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static, so a caller can set this single field without building an injector; the other two
   * setters work the same way.
   */
  public static void injectFindMyCarManager(FindMyCarSmartDialog instance,
      FindMyCarManager findMyCarManager) {
    instance.findMyCarManager = findMyCarManager;
  }

  public static void injectMapPaddingManager(FindMyCarSmartDialog instance,
      MapPaddingManager mapPaddingManager) {
    instance.mapPaddingManager = mapPaddingManager;
  }

  public static void injectAnalytics(FindMyCarSmartDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
