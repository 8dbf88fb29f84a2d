/*
 * Builds a ConsentCacheManager for a Dagger graph from an OnboardingStore. The store comes from a
 * provider held since construction. get resolves it, then hands both module and store to the
 * static consentCacheManager helper, which calls the module method.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.storage.OnboardingStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_ConsentCacheManagerFactory implements Factory<ConsentCacheManager> {
  private final AppCoreModule module;

  /**
   * Queried on each get, so which store instance is used depends on how this provider is bound.
   */
  private final Provider<OnboardingStore> onboardingStoreProvider;

  public AppCoreModule_ConsentCacheManagerFactory(AppCoreModule module,
      Provider<OnboardingStore> onboardingStoreProvider) {
    this.module = module;
    this.onboardingStoreProvider = onboardingStoreProvider;
  }

  @Override
  public ConsentCacheManager get() {
    return consentCacheManager(module, onboardingStoreProvider.get());
  }

  public static AppCoreModule_ConsentCacheManagerFactory create(AppCoreModule module,
      Provider<OnboardingStore> onboardingStoreProvider) {
    return new AppCoreModule_ConsentCacheManagerFactory(module, onboardingStoreProvider);
  }

  public static ConsentCacheManager consentCacheManager(AppCoreModule instance,
      OnboardingStore onboardingStore) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.consentCacheManager(onboardingStore));
  }
}
