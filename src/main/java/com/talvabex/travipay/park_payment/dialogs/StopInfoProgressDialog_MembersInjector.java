/*
 * Sets the single @Inject service field of the stop-info dialog from a provider, calling get()
 * each time it injects. The constructor and create store the provider, and both injectMembers and
 * injectService copy its value into the field.
 */
package com.talvabex.travipay.park_payment.dialogs;

import com.talvabex.shared.ws.TraviPayService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopInfoProgressDialog_MembersInjector implements MembersInjector<StopInfoProgressDialog> {
  private final Provider<TraviPayService> serviceProvider;

  public StopInfoProgressDialog_MembersInjector(Provider<TraviPayService> serviceProvider) {  
    // This check only runs with JVM assertions enabled; otherwise a null provider fails later at
    // get().
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<StopInfoProgressDialog> create(Provider<TraviPayService> serviceProvider) {  
      return new StopInfoProgressDialog_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(StopInfoProgressDialog instance) {  
    // A null target fails at once with a message, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

  public static void injectService(StopInfoProgressDialog instance, Provider<TraviPayService> serviceProvider) {  
    instance.service = serviceProvider.get();
  }
}
