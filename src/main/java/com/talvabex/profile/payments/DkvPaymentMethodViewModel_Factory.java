/*
 * Creates DkvPaymentMethodViewModel instances from a single FsPayProvider dependency. get asks the
 * held Provider for a payment provider each time and passes it to newInstance, which calls the
 * constructor; create is the static way to build the factory.
 */
package com.talvabex.profile.payments;

import com.talvabex.appcore.providers.FsPayProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DkvPaymentMethodViewModel_Factory implements Factory<DkvPaymentMethodViewModel> {
  private final Provider<FsPayProvider> paymentProvider;

  public DkvPaymentMethodViewModel_Factory(Provider<FsPayProvider> paymentProvider) {
    this.paymentProvider = paymentProvider;
  }

  @Override
  public DkvPaymentMethodViewModel get() {
    // Every call yields a new view model.
    return newInstance(paymentProvider.get());
  }

  public static DkvPaymentMethodViewModel_Factory create(
      Provider<FsPayProvider> paymentProvider) {
    return new DkvPaymentMethodViewModel_Factory(paymentProvider);
  }

  public static DkvPaymentMethodViewModel newInstance(
      FsPayProvider paymentProvider) {
    return new DkvPaymentMethodViewModel(paymentProvider);
  }
}
