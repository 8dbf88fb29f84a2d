/*
 * Sets the dialog's sessionManager field from a Provider. This is done either by injectMembers on
 * an instance made by create, or by the static injectSessionManager helper.
 */
package com.talvabex.shared.activation;

import com.talvabex.shared.profile.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterProfileCheckProgressDialog_MembersInjector
    implements MembersInjector<RegisterProfileCheckProgressDialog> {
  private final Provider<SessionManager> sessionManagerProvider;

  public RegisterProfileCheckProgressDialog_MembersInjector(
      Provider<SessionManager> sessionManagerProvider) {
    // Asserts are checked only when assertions are enabled at run time; otherwise a null provider
    // is stored here unchecked.
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<RegisterProfileCheckProgressDialog> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new RegisterProfileCheckProgressDialog_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(RegisterProfileCheckProgressDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether dialogs share one SessionManager
    // depends on how that type is bound.
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectSessionManager(
      RegisterProfileCheckProgressDialog instance,
      Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
