/*
 * Builds FineAnnulmentViewModel for dependency injection from a Provider of FinesProvider.
 */
package com.talvabex.app.travipay.fines;

import com.talvabex.appcore.providers.FinesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FineAnnulmentViewModel_Factory implements Factory<FineAnnulmentViewModel> {
  private final Provider<FinesProvider> finesProvider;

  public FineAnnulmentViewModel_Factory(Provider<FinesProvider> finesProvider) {
    this.finesProvider = finesProvider;
  }

  @Override
  public FineAnnulmentViewModel get() {
    // Resolves the provider on each get, so every call yields a new view model with whatever
    // FinesProvider the provider returns at that moment.
    return newInstance(finesProvider.get());
  }

  public static FineAnnulmentViewModel_Factory create(Provider<FinesProvider> finesProvider) {
    return new FineAnnulmentViewModel_Factory(finesProvider);
  }

  /**
   * Constructs directly from an already resolved FinesProvider.
   */
  public static FineAnnulmentViewModel newInstance(FinesProvider finesProvider) {
    return new FineAnnulmentViewModel(finesProvider);
  }
}
