/*
 * Hands the module's OnboardingStore to a Dagger graph with no inputs; get and the static
 * onboardingStore helper call the module method each time.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.storage.OnboardingStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCoreModule_OnboardingStoreFactory implements Factory<OnboardingStore> {
  private final AppCoreModule module;

  public AppCoreModule_OnboardingStoreFactory(AppCoreModule module) {
    this.module = module;
  }

  @Override
  public OnboardingStore get() {
    return onboardingStore(module);
  }

  public static AppCoreModule_OnboardingStoreFactory create(AppCoreModule module) {
    return new AppCoreModule_OnboardingStoreFactory(module);
  }

  public static OnboardingStore onboardingStore(AppCoreModule instance) {
    // A null store from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.onboardingStore());
  }
}
