/*
 * Assembles a ConsentManager for a Dagger graph from five collaborators: a consent provider, the
 * consent cache manager, the session manager, remote config and analytics. Each is held as a
 * provider. get resolves all five in that fixed order and passes them to the static consentManager
 * helper, which forwards them to the module method. The static create and the helper let callers
 * build either the factory or the value without going through get.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.managers.ConsentManager;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.ConsentProvider;
import com.talvabex.appcore.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_ConsentManagerFactory implements Factory<ConsentManager> {
  private final AppCoreModule module;

  /**
   * Named consentProvider, but this field is a Provider that yields ConsentProvider instances, not
   * a ConsentProvider itself.
   */
  private final Provider<ConsentProvider> consentProvider;

  private final Provider<ConsentCacheManager> consentCacheManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public AppCoreModule_ConsentManagerFactory(AppCoreModule module,
      Provider<ConsentProvider> consentProvider,
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfigManager> remoteConfigProvider, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.consentProvider = consentProvider;
    this.consentCacheManagerProvider = consentCacheManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ConsentManager get() {
    // Each provider's get is called once per request, left to right. A provider that builds fresh
    // instances therefore gives every new ConsentManager its own collaborator. If any provider
    // throws, the providers after it are not asked and the module is not called.
    return consentManager(module, consentProvider.get(), consentCacheManagerProvider.get(), sessionManagerProvider.get(), remoteConfigProvider.get(), analyticsProvider.get());
  }

  public static AppCoreModule_ConsentManagerFactory create(AppCoreModule module,
      Provider<ConsentProvider> consentProvider,
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfigManager> remoteConfigProvider, Provider<Analytics> analyticsProvider) {
    return new AppCoreModule_ConsentManagerFactory(module, consentProvider, consentCacheManagerProvider, sessionManagerProvider, remoteConfigProvider, analyticsProvider);
  }

  public static ConsentManager consentManager(AppCoreModule instance,
      ConsentProvider consentProvider, ConsentCacheManager consentCacheManager,
      SessionManager sessionManager, RemoteConfigManager remoteConfigManager, Analytics analytics) {
    // A null ConsentManager from the module raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.consentManager(consentProvider, consentCacheManager, sessionManager, remoteConfigManager, analytics));
  }
}
