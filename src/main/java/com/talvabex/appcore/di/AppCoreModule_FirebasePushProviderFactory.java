/*
 * Produces a FirebasePushProvider for a Dagger graph from a UserService, a TokenManager and
 * Analytics. Each dependency is held as a provider and resolved only when get runs, in declaration
 * order. The static firebasePushProvider helper then passes them to the module method. The static
 * create builds the same factory as the constructor.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.providers.FirebasePushProvider;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_FirebasePushProviderFactory implements Factory<FirebasePushProvider> {
  private final AppCoreModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public AppCoreModule_FirebasePushProviderFactory(AppCoreModule module,
      Provider<UserService> userServiceProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirebasePushProvider get() {
    // Nothing is cached here, so every get resolves all three providers again and asks the module
    // for a new result.
    return firebasePushProvider(module, userServiceProvider.get(), tokenManagerProvider.get(), analyticsProvider.get());
  }

  public static AppCoreModule_FirebasePushProviderFactory create(AppCoreModule module,
      Provider<UserService> userServiceProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new AppCoreModule_FirebasePushProviderFactory(module, userServiceProvider, tokenManagerProvider, analyticsProvider);
  }

  public static FirebasePushProvider firebasePushProvider(AppCoreModule instance,
      UserService userService, TokenManager tokenManager, Analytics analytics) {
    // A null return from the module is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.firebasePushProvider(userService, tokenManager, analytics));
  }
}
