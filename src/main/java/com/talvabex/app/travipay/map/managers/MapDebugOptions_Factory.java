/*
 * Builds MapDebugOptions objects for Dagger. get() creates an instance with the no-argument
 * constructor and then sets its activity field from the provider, so each call returns a new
 * object that is already filled in.
 */
package com.talvabex.app.travipay.map.managers;

import com.talvabex.app.travipay.map.MapActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapDebugOptions_Factory implements Factory<MapDebugOptions> {
  private final Provider<MapActivity> activityProvider;

  public MapDebugOptions_Factory(Provider<MapActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MapDebugOptions get() {
    MapDebugOptions instance = newInstance();
    // The activity is fetched from the provider on every get() call rather than being stored when
    // the factory is built.
    MapDebugOptions_MembersInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  public static MapDebugOptions_Factory create(Provider<MapActivity> activityProvider) {
    return new MapDebugOptions_Factory(activityProvider);
  }

  public static MapDebugOptions newInstance() {
    return new MapDebugOptions();
  }
}
