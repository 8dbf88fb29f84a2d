/*
 * Dagger MembersInjector for LicensePlateSelectionBottomSheet. Each injectMembers call takes an
 * OnStreetDataRepo from the provider and assigns it straight to the sheet's package-private
 * dataRepo field, so that field must stay visible within the package.
 */
package com.talvabex.app.travipay.park_payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LicensePlateSelectionBottomSheet_MembersInjector implements MembersInjector<LicensePlateSelectionBottomSheet> {
  private final Provider<OnStreetDataRepo> dataRepoProvider;

  public LicensePlateSelectionBottomSheet_MembersInjector(Provider<OnStreetDataRepo> dataRepoProvider) {
    this.dataRepoProvider = dataRepoProvider;
  }

  public static MembersInjector<LicensePlateSelectionBottomSheet> create(
      Provider<OnStreetDataRepo> dataRepoProvider) {
    return new LicensePlateSelectionBottomSheet_MembersInjector(dataRepoProvider);
  }

  @Override
  public void injectMembers(LicensePlateSelectionBottomSheet instance) {
    // get() is called on every injection, so whether the same repo comes back each time is decided
    // by the provider, not here.
    injectDataRepo(instance, dataRepoProvider.get());
  }

  public static void injectDataRepo(LicensePlateSelectionBottomSheet instance,
      OnStreetDataRepo dataRepo) {
    instance.dataRepo = dataRepo;
  }
}
