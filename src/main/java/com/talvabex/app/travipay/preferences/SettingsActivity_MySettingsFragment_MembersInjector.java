/*
 * Writes the token manager, the session manager and the storage provider into a
 * MySettingsFragment's injected fields. An instance holds one provider per field and calls get on
 * each one during every injectMembers call. DaggerSettingsActivity_Component skips the providers
 * and calls the static setters directly with values from AppComponent.
 */
package com.talvabex.app.travipay.preferences;

import com.talvabex.appcore.providers.FirebaseStorageProvider;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsActivity_MySettingsFragment_MembersInjector implements MembersInjector<SettingsActivity.MySettingsFragment> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // Holds a Provider even though the name has no Provider suffix; injectMembers calls get on it.
  private final Provider<FirebaseStorageProvider> firebaseStorageProvider;

  public SettingsActivity_MySettingsFragment_MembersInjector(
      Provider<TokenManager> tokenManagerProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<FirebaseStorageProvider> firebaseStorageProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.firebaseStorageProvider = firebaseStorageProvider;
  }

  public static MembersInjector<SettingsActivity.MySettingsFragment> create(
      Provider<TokenManager> tokenManagerProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<FirebaseStorageProvider> firebaseStorageProvider) {
    return new SettingsActivity_MySettingsFragment_MembersInjector(tokenManagerProvider, sessionManagerProvider, firebaseStorageProvider);
  }

  @Override
  public void injectMembers(SettingsActivity.MySettingsFragment instance) {
    // Fields are set in this order, so a provider that throws leaves the fields after it unset.
    injectTokenManager(instance, tokenManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectFirebaseStorageProvider(instance, firebaseStorageProvider.get());
  }

  public static void injectTokenManager(SettingsActivity.MySettingsFragment instance, TokenManager tokenManager) {
    // Writes the field directly, which works because the fragment's fields are package-private and
    // this class is in the same package.
    instance.tokenManager = tokenManager;
  }

  public static void injectSessionManager(SettingsActivity.MySettingsFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectFirebaseStorageProvider(SettingsActivity.MySettingsFragment instance,
      FirebaseStorageProvider firebaseStorageProvider) {
    instance.firebaseStorageProvider = firebaseStorageProvider;
  }
}
