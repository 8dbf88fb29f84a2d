/*
 * A Dagger Factory that builds MockManager. It holds one Provider for each injected field of
 * MockManager and does not call any of them until get. get creates a bare instance through
 * newInstance and then assigns each field through the static setters of
 * MockManager_MembersInjector. Each call to get creates a new object and asks every provider for a
 * value once. create and newInstance are static entry points that do the same wiring and
 * construction without needing an existing factory.
 */
package com.talvabex.debug.mock;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockManager_Factory implements Factory<MockManager> {
  private final Provider<MyNotificationManagerProxy> myNotificationManagerProvider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SessionCacheManager> sessionCacheManagerProvider;

  private final Provider<ProfileProvider> profileProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get, so building the factory has no side
   * effects.
   */
  public MockManager_Factory(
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

  @Override
  public MockManager get() {
    // The instance has all fields null here. The steps below must all run before it is returned or
    // used.
    MockManager instance = newInstance();
    // Fields are set in the order MockManager declares them. Each setter writes one field and has
    // no other effect.
    MockManager_MembersInjector.injectMyNotificationManager(instance, myNotificationManagerProvider.get());
    MockManager_MembersInjector.injectActivity(instance, activityProvider.get());
    MockManager_MembersInjector.injectTokenManager(instance, tokenManagerProvider.get());
    MockManager_MembersInjector.injectSessionCacheManager(instance, sessionCacheManagerProvider.get());
    MockManager_MembersInjector.injectProfileProvider(instance, profileProvider.get());
    MockManager_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    return instance;
  }

  /**
   * Same result as the constructor, as a static method that callers can use instead.
   */
  public static MockManager_Factory create(
      Provider<MyNotificationManagerProxy> myNotificationManagerProvider,
      Provider<BaseActivity> activityProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider,
      Provider<ProfileProvider> profileProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MockManager_Factory(myNotificationManagerProvider, activityProvider, tokenManagerProvider, sessionCacheManagerProvider, profileProvider, sessionManagerProvider);
  }

  /**
   * The result has none of its injected fields set, so calling its methods before injection would
   * fail on null fields.
   */
  public static MockManager newInstance() {
    return new MockManager();
  }
}
