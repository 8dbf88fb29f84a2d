/*
 * Fills the single @Inject field of GarageStatusInfoProgressDialog. injectMembers takes a
 * GarageService from the provider and writes it straight into the package-visible garageService
 * field, so that field cannot be private. The static injectGarageService does the same but skips
 * the null check.
 */
package com.talvabex.travipay.garage_payment;

import com.talvabex.shared.ws.garagepayment.GarageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GarageStatusInfoProgressDialog_MembersInjector
    implements MembersInjector<GarageStatusInfoProgressDialog> {
  private final Provider<GarageService> garageServiceProvider;

  public GarageStatusInfoProgressDialog_MembersInjector(Provider<GarageService> garageServiceProvider) {
    assert garageServiceProvider != null;
    this.garageServiceProvider = garageServiceProvider;
  }

  public static MembersInjector<GarageStatusInfoProgressDialog> create(Provider<GarageService> garageServiceProvider) {
      return new GarageStatusInfoProgressDialog_MembersInjector(garageServiceProvider);
  }

  @Override
  public void injectMembers(GarageStatusInfoProgressDialog instance) {
    if (instance == null) {
      // Fails at once on a null target instead of when the field is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so each injection may get a new service depending on how
    // the provider is scoped.
    instance.garageService = garageServiceProvider.get();
  }

  public static void injectGarageService(
      GarageStatusInfoProgressDialog instance, Provider<GarageService> garageServiceProvider) {
    instance.garageService = garageServiceProvider.get();
  }
}
