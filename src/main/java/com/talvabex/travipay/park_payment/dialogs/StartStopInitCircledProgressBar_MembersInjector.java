/*
 * Sets the two @Inject fields of the start progress dialog from providers, calling get() on each
 * provider every time it injects. The constructor and create store the service and presenter
 * providers. injectMembers fills both fields, and the two static helpers each fill one field.
 */
package com.talvabex.travipay.park_payment.dialogs;

import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.park_payment.ParkPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartStopInitCircledProgressBar_MembersInjector implements MembersInjector<StartStopInitCircledProgressBar> {
  private final Provider<TraviPayService> mTraviPayServiceProvider;
  private final Provider<ParkPayPresenter> presenterProvider;

  public StartStopInitCircledProgressBar_MembersInjector(Provider<TraviPayService> mTraviPayServiceProvider, Provider<ParkPayPresenter> presenterProvider) {  
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert mTraviPayServiceProvider != null;
    this.mTraviPayServiceProvider = mTraviPayServiceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartStopInitCircledProgressBar> create(Provider<TraviPayService> mTraviPayServiceProvider, Provider<ParkPayPresenter> presenterProvider) {  
      return new StartStopInitCircledProgressBar_MembersInjector(mTraviPayServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StartStopInitCircledProgressBar instance) {  
    // A null target fails at once with a message, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTraviPayService = mTraviPayServiceProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the service field, leaving the presenter untouched.
   */
  public static void injectMTraviPayService(StartStopInitCircledProgressBar instance, Provider<TraviPayService> mTraviPayServiceProvider) {  
    instance.mTraviPayService = mTraviPayServiceProvider.get();
  }

  public static void injectPresenter(StartStopInitCircledProgressBar instance, Provider<ParkPayPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
