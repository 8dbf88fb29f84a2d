/*
 * Dagger members injector that fills FeedbackProgressDialog's traviPayService field, fetching a
 * service from its provider on each injection.
 */
package com.talvabex.travipay.feedback;

import com.talvabex.shared.ws.TraviPayService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackProgressDialog_MembersInjector implements MembersInjector<FeedbackProgressDialog> {
  private final Provider<TraviPayService> traviPayServiceProvider;

  public FeedbackProgressDialog_MembersInjector(Provider<TraviPayService> traviPayServiceProvider) {
    // Enforced only when assertions are enabled, so otherwise a null provider shows up only at
    // injection time.
    assert traviPayServiceProvider != null;
    this.traviPayServiceProvider = traviPayServiceProvider;
  }

  public static MembersInjector<FeedbackProgressDialog> create(Provider<TraviPayService> traviPayServiceProvider) {  
    return new FeedbackProgressDialog_MembersInjector(traviPayServiceProvider);
  }

  @Override
  public void injectMembers(FeedbackProgressDialog instance) {  
    // A null dialog gets an explicit NullPointerException with a message; the static
    // injectTraviPayService skips this check and assigns directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  instance.traviPayService = traviPayServiceProvider.get();
  }

  public static void injectTraviPayService(FeedbackProgressDialog instance, Provider<TraviPayService> traviPayServiceProvider) {    instance.traviPayService = traviPayServiceProvider.get();
  }
}
