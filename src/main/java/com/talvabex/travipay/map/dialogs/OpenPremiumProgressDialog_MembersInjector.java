/*
 * Fills the three @Inject fields of OpenPremiumProgressDialog from javax.inject providers. The
 * providers are stored once at construction. injectMembers then calls get() on each of them for
 * every instance injected. The static inject methods each set a single field from a provider
 * passed in.
 */
package com.talvabex.travipay.map.dialogs;

import com.talvabex.shared.profile.SessionManager;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenPremiumProgressDialog_MembersInjector implements MembersInjector<OpenPremiumProgressDialog> {
  private final Provider<ProfileProvider> profileProvider;
  private final Provider<MapActivity> mapActivityProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  public OpenPremiumProgressDialog_MembersInjector(Provider<ProfileProvider> profileProvider, Provider<MapActivity> mapActivityProvider, Provider<SessionManager> sessionManagerProvider) {  
    // These null checks are Java assertions, so they run only when assertions are enabled;
    // otherwise a null provider fails later, inside injectMembers.
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert mapActivityProvider != null;
    this.mapActivityProvider = mapActivityProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<OpenPremiumProgressDialog> create(Provider<ProfileProvider> profileProvider, Provider<MapActivity> mapActivityProvider, Provider<SessionManager> sessionManagerProvider) {  
      return new OpenPremiumProgressDialog_MembersInjector(profileProvider, mapActivityProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(OpenPremiumProgressDialog instance) {  
    // A null target fails at once with a NullPointerException rather than partway through the
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether two dialogs share an object depends on how
    // each provider scopes it.
    instance.profileProvider = profileProvider.get();
    instance.mapActivity = mapActivityProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Sets only profileProvider; the other fields keep whatever they held before.
   */
  public static void injectProfileProvider(OpenPremiumProgressDialog instance, Provider<ProfileProvider> profileProvider) {
    instance.profileProvider = profileProvider.get();
  }

  public static void injectMapActivity(OpenPremiumProgressDialog instance, Provider<MapActivity> mapActivityProvider) {
    instance.mapActivity = mapActivityProvider.get();
  }

  public static void injectSessionManager(OpenPremiumProgressDialog instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
