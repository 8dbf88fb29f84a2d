/*
 * Adapts OnStreetDataModule.provideDataRepo() to Dagger's Factory interface; both get() and the
 * static helper delegate to the module.
 */
package com.talvabex.app.travipay.park_payment.di;

import com.talvabex.app.travipay.park_payment.OnStreetDataRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnStreetDataModule_ProvideDataRepoFactory implements Factory<OnStreetDataRepo> {
  private final OnStreetDataModule module;

  public OnStreetDataModule_ProvideDataRepoFactory(OnStreetDataModule module) {
    this.module = module;
  }

  @Override
  public OnStreetDataRepo get() {
    return provideDataRepo(module);
  }

  public static OnStreetDataModule_ProvideDataRepoFactory create(OnStreetDataModule module) {
    return new OnStreetDataModule_ProvideDataRepoFactory(module);
  }

  public static OnStreetDataRepo provideDataRepo(OnStreetDataModule instance) {
    // Throws NullPointerException if the module was built with a null repo, so the failure shows
    // at first use rather than deeper in a screen.
    return Preconditions.checkNotNullFromProvides(instance.provideDataRepo());
  }
}
