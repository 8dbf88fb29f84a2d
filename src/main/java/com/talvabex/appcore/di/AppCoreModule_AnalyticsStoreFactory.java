/*
 * Dagger factory for AnalyticsStore with no dependencies: get() asks the module, which reads
 * PreferenceProvider's static getter, then throws if the result is null. Each get() repeats that
 * call.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.storage.AnalyticsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCoreModule_AnalyticsStoreFactory implements Factory<AnalyticsStore> {
  private final AppCoreModule module;

  public AppCoreModule_AnalyticsStoreFactory(AppCoreModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsStore get() {
    return analyticsStore(module);
  }

  public static AppCoreModule_AnalyticsStoreFactory create(AppCoreModule module) {
    return new AppCoreModule_AnalyticsStoreFactory(module);
  }

  public static AnalyticsStore analyticsStore(AppCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.analyticsStore());
  }
}
