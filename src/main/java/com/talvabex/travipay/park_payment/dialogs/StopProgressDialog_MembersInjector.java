/*
 * Sets the service and presenter @Inject fields of the stop progress dialog from providers,
 * calling get() on each provider every time it injects. The constructor and create store both
 * providers. injectMembers fills both fields, while injectService and injectPresenter each set
 * only their own field.
 */
package com.talvabex.travipay.park_payment.dialogs;

import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.park_payment.ParkPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopProgressDialog_MembersInjector implements MembersInjector<StopProgressDialog> {
  private final Provider<TraviPayService> serviceProvider;
  private final Provider<ParkPayPresenter> presenterProvider;

  public StopProgressDialog_MembersInjector(Provider<TraviPayService> serviceProvider, Provider<ParkPayPresenter> presenterProvider) {  
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StopProgressDialog> create(Provider<TraviPayService> serviceProvider, Provider<ParkPayPresenter> presenterProvider) {  
      return new StopProgressDialog_MembersInjector(serviceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StopProgressDialog instance) {  
    // A null target fails at once with a message, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the service field; the presenter keeps whatever value it had.
   */
  public static void injectService(StopProgressDialog instance, Provider<TraviPayService> serviceProvider) {  
    instance.service = serviceProvider.get();
  }

  public static void injectPresenter(StopProgressDialog instance, Provider<ParkPayPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
