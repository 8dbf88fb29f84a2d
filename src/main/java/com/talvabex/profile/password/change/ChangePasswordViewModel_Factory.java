/*
 * Builds ChangePasswordViewModel instances for dependency injection, keeping one Provider for each
 * constructor argument and resolving them only when an instance is requested.
 */
package com.talvabex.profile.password.change;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ProfileProvider> profileProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public ChangePasswordViewModel_Factory(Provider<ProfileProvider> profileProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<Analytics> analyticsProvider) {
    this.profileProvider = profileProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Pulls a value from each of the three providers on every get, so separate view models share
    // dependencies only if those providers return the same objects.
    return newInstance(profileProvider.get(), tokenManagerProvider.get(), analyticsProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(Provider<ProfileProvider> profileProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<Analytics> analyticsProvider) {
    return new ChangePasswordViewModel_Factory(profileProvider, tokenManagerProvider, analyticsProvider);
  }

  /**
   * Used by get and by any caller that already holds the three dependencies. The argument order
   * matches the ChangePasswordViewModel constructor.
   */
  public static ChangePasswordViewModel newInstance(ProfileProvider profileProvider,
      TokenManager tokenManager, Analytics analytics) {
    return new ChangePasswordViewModel(profileProvider, tokenManager, analytics);
  }
}
