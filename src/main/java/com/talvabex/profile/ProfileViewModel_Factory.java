/*
 * Builds ProfileViewModel instances for Dagger from seven dependency providers. The providers are
 * captured once, in create or the constructor. Each get resolves all seven providers and passes
 * the results positionally to the ProfileViewModel constructor through newInstance. Code that
 * already holds the dependencies can call newInstance directly and skip the providers.
 */
package com.talvabex.profile;

import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.LogoutProvider;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Each provider field matches one ProfileViewModel constructor parameter. They are read only in
   * get.
   */
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SessionCacheManager> sessionCacheManagerProvider;

  private final Provider<ProfileProvider> profileProvider;

  private final Provider<LogoutProvider> logoutProvider;

  private final Provider<LpnManager> lpnManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  public ProfileViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider,
      Provider<ProfileProvider> profileProvider, Provider<LogoutProvider> logoutProvider,
      Provider<LpnManager> lpnManagerProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionCacheManagerProvider = sessionCacheManagerProvider;
    this.profileProvider = profileProvider;
    this.logoutProvider = logoutProvider;
    this.lpnManagerProvider = lpnManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Every call resolves all seven providers and constructs a new view model. Any caching or reuse
   * must come from the caller, such as a ViewModelProvider.
   */
  @Override
  public ProfileViewModel get() {
    return newInstance(tokenManagerProvider.get(), sessionManagerProvider.get(), sessionCacheManagerProvider.get(), profileProvider.get(), logoutProvider.get(), lpnManagerProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static equivalent of the constructor. Arguments must be in the same order as the fields they
   * fill.
   */
  public static ProfileViewModel_Factory create(
      Provider<TokenManager> tokenManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider,
      Provider<ProfileProvider> profileProvider, Provider<LogoutProvider> logoutProvider,
      Provider<LpnManager> lpnManagerProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    return new ProfileViewModel_Factory(tokenManagerProvider, sessionManagerProvider, sessionCacheManagerProvider, profileProvider, logoutProvider, lpnManagerProvider, remoteConfigProvider);
  }

  /**
   * Argument order must match ProfileViewModel's constructor exactly. get relies on this order,
   * from token manager through remote config manager.
   */
  public static ProfileViewModel newInstance(TokenManager tokenManager,
      SessionManager sessionManager, SessionCacheManager sessionCacheManager,
      ProfileProvider profileProvider, LogoutProvider logoutProvider, LpnManager lpnManager,
      RemoteConfigManager remoteConfigManager) {
    return new ProfileViewModel(tokenManager, sessionManager, sessionCacheManager, profileProvider, logoutProvider, lpnManager, remoteConfigManager);
  }
}
