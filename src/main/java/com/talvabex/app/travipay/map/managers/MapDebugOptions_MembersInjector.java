/*
 * Sets the activity field of an existing MapDebugOptions instance. injectMembers pulls the value
 * from the stored provider, while the static injectActivity assigns a value the caller already
 * holds, as the factory does.
 */
package com.talvabex.app.travipay.map.managers;

import com.talvabex.app.travipay.map.MapActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapDebugOptions_MembersInjector implements MembersInjector<MapDebugOptions> {
  private final Provider<MapActivity> activityProvider;

  public MapDebugOptions_MembersInjector(Provider<MapActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<MapDebugOptions> create(Provider<MapActivity> activityProvider) {
    return new MapDebugOptions_MembersInjector(activityProvider);
  }

  @Override
  public void injectMembers(MapDebugOptions instance) {
    injectActivity(instance, activityProvider.get());
  }

  public static void injectActivity(MapDebugOptions instance, MapActivity activity) {
    // This is a direct field write, so the field must be visible within this package, and a null
    // activity is stored as it is.
    instance.activity = activity;
  }
}
