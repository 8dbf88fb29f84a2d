/*
 * Fills the single GarageServiceProvider field of GarageStatusInfoProgressDialog. injectMembers
 * takes one value from the stored provider and assigns it through the static setter, which can
 * also be called directly with an instance the caller already holds. The value is assigned as
 * given, so the field must be visible to this package and a null from the provider passes straight
 * through.
 */
package com.talvabex.app.travipay.garage_payment;

import com.talvabex.core.providers.GarageServiceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GarageStatusInfoProgressDialog_MembersInjector implements MembersInjector<GarageStatusInfoProgressDialog> {
  private final Provider<GarageServiceProvider> garageServiceProvider;

  public GarageStatusInfoProgressDialog_MembersInjector(
      Provider<GarageServiceProvider> garageServiceProvider) {
    this.garageServiceProvider = garageServiceProvider;
  }

  public static MembersInjector<GarageStatusInfoProgressDialog> create(
      Provider<GarageServiceProvider> garageServiceProvider) {
    return new GarageStatusInfoProgressDialog_MembersInjector(garageServiceProvider);
  }

  @Override
  public void injectMembers(GarageStatusInfoProgressDialog instance) {
    // Each call asks the provider again, so calling it again replaces the field with whatever the
    // provider returns at that moment.
    injectGarageServiceProvider(instance, garageServiceProvider.get());
  }

  public static void injectGarageServiceProvider(GarageStatusInfoProgressDialog instance,
      GarageServiceProvider garageServiceProvider) {
    instance.garageServiceProvider = garageServiceProvider;
  }
}
