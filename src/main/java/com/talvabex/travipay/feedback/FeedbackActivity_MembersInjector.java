/*
 * Dagger members injector that sets FeedbackActivity's sessionManager field from a provider.
 */
package com.talvabex.travipay.feedback;

import com.talvabex.shared.profile.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public FeedbackActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    // Enforced only when assertions are enabled.
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<FeedbackActivity> create(Provider<SessionManager> sessionManagerProvider) {  
    return new FeedbackActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {  
    // injectMembers rejects a null activity with an explicit message, while the static
    // injectSessionManager below assigns directly and would fail with a plain
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectSessionManager(FeedbackActivity instance, Provider<SessionManager> sessionManagerProvider) {    instance.sessionManager = sessionManagerProvider.get();
  }
}
