/*
 * Fills TransactionActivity's two @Inject service fields from providers handed in by the
 * component. injectMembers sets both fields from a fresh get() on each provider every time it is
 * called, and the static methods set one field each from a given provider. The fields are
 * package-visible, which lets this class assign them directly from the same package.
 */
package com.talvabex.travipay.transactions;

import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.garagepayment.GarageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionActivity_MembersInjector implements MembersInjector<TransactionActivity> {
  private final Provider<TraviPayService> mTraviPayServiceProvider;
  private final Provider<GarageService> mGarageServiceProvider;
  
  public TransactionActivity_MembersInjector(Provider<TraviPayService> mTraviPayServiceProvider, Provider<GarageService> mGarageServiceProvider) {  
    assert mTraviPayServiceProvider != null;
    this.mTraviPayServiceProvider = mTraviPayServiceProvider;
    assert mGarageServiceProvider != null;
    this.mGarageServiceProvider = mGarageServiceProvider;
  }
  
  public static MembersInjector<TransactionActivity> create(Provider<TraviPayService> mTraviPayServiceProvider, Provider<GarageService> mGarageServiceProvider) {  
    return new TransactionActivity_MembersInjector(mTraviPayServiceProvider, mGarageServiceProvider);
  }

  @Override
  public void injectMembers(TransactionActivity instance) {
    // Rejects a null activity with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTraviPayService = mTraviPayServiceProvider.get();
    instance.mGarageService = mGarageServiceProvider.get();
  }
  
  /**
   * Sets only mTraviPayService and, unlike injectMembers, has no null check on the instance.
   */
  public static void injectMTraviPayService(TransactionActivity instance, Provider<TraviPayService> mTraviPayServiceProvider) {
    instance.mTraviPayService = mTraviPayServiceProvider.get();
  }
  
  public static void injectMGarageService(TransactionActivity instance, Provider<GarageService> mGarageServiceProvider) {
    instance.mGarageService = mGarageServiceProvider.get();
  }
}
