/*
 * A Dagger MembersInjector that fills the injected fields of an existing MockManager. It keeps one
 * Provider per field and, in injectMembers, asks each for a value and hands it to the matching
 * static setter. The static setters write straight into the fields, which works only because they
 * live in MockManager's package; several of those fields are package-private. MockManager_Factory
 * calls these setters directly after constructing an instance, so both paths assign the same six
 * fields in the same order.
 */
package com.talvabex.debug.mock;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MockManager_MembersInjector implements MembersInjector<MockManager> {
  private final Provider<MyNotificationManagerProxy> myNotificationManagerProvider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SessionCacheManager> sessionCacheManagerProvider;

  private final Provider<ProfileProvider> profileProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores the providers without calling them, so values are resolved only when injectMembers
   * runs.
   */
  public MockManager_MembersInjector(
      Provider<MyNotificationManagerProxy> myNotificationManagerProvider,
      Provider<BaseActivity> activityProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider,
      Provider<ProfileProvider> profileProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.myNotificationManagerProvider = myNotificationManagerProvider;
    this.activityProvider = activityProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.sessionCacheManagerProvider = sessionCacheManagerProvider;
    this.profileProvider = profileProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static method that returns the same result as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<MockManager> create(
      Provider<MyNotificationManagerProxy> myNotificationManagerProvider,
      Provider<BaseActivity> activityProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider,
      Provider<ProfileProvider> profileProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MockManager_MembersInjector(myNotificationManagerProvider, activityProvider, tokenManagerProvider, sessionCacheManagerProvider, profileProvider, sessionManagerProvider);
  }

  /**
   * Each provider is asked for a value once per call, so injecting again replaces every field with
   * fresh values.
   */
  @Override
  public void injectMembers(MockManager instance) {
    injectMyNotificationManager(instance, myNotificationManagerProvider.get());
    injectActivity(instance, activityProvider.get());
    injectTokenManager(instance, tokenManagerProvider.get());
    injectSessionCacheManager(instance, sessionCacheManagerProvider.get());
    injectProfileProvider(instance, profileProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * The myNotificationManager field is public. The other setters below write package-private
   * fields, which limits them to this package.
   */
  public static void injectMyNotificationManager(MockManager instance,
      MyNotificationManagerProxy myNotificationManager) {
    instance.myNotificationManager = myNotificationManager;
  }

  /**
   * Sets the activity that MockManager uses for system services, restarts and time formatting.
   */
  public static void injectActivity(MockManager instance, BaseActivity activity) {
    instance.activity = activity;
  }

  /**
   * Sets the token manager that all of MockManager's token reads and resets go through.
   */
  public static void injectTokenManager(MockManager instance, TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }

  public static void injectSessionCacheManager(MockManager instance,
      SessionCacheManager sessionCacheManager) {
    instance.sessionCacheManager = sessionCacheManager;
  }

  public static void injectProfileProvider(MockManager instance, ProfileProvider profileProvider) {
    instance.profileProvider = profileProvider;
  }

  public static void injectSessionManager(MockManager instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
