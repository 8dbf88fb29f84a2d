/*
 * Fills PayGenericErrorDialog's sessionManager from a Provider, and ParkPayComponent calls
 * injectMembers from the dialog's onCreate. Each injection asks the provider for an instance
 * again.
 */
package com.talvabex.travipay.park_payment;

import com.talvabex.shared.profile.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayGenericErrorDialog_MembersInjector implements MembersInjector<PayGenericErrorDialog> {
  private final Provider<SessionManager> sessionManagerProvider;

  public PayGenericErrorDialog_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<PayGenericErrorDialog> create(Provider<SessionManager> sessionManagerProvider) {
    return new PayGenericErrorDialog_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(PayGenericErrorDialog instance) {
    // A null instance throws NullPointerException with an explicit message rather than failing on
    // the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers, but without the null check on the instance.
   */
  public static void injectSessionManager(PayGenericErrorDialog instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
