/*
 * Fills the sessionManager field of a ProfileLoginActivity from a SessionManager provider that is
 * fixed at construction. injectMembers rejects a null activity and then takes a value from the
 * provider on every call. The static injectSessionManager makes the same assignment with a
 * provider the caller passes in, and it does no null check.
 */
package com.talvabex.travipay.user.login;

import com.talvabex.shared.profile.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileLoginActivity_MembersInjector implements MembersInjector<ProfileLoginActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public ProfileLoginActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider goes unnoticed
    // until get() is called in injectMembers.
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<ProfileLoginActivity> create(Provider<SessionManager> sessionManagerProvider) {  
      return new ProfileLoginActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(ProfileLoginActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectSessionManager(
      ProfileLoginActivity instance, Provider<SessionManager> sessionManagerProvider) {  
    instance.sessionManager = sessionManagerProvider.get();
  }
}
