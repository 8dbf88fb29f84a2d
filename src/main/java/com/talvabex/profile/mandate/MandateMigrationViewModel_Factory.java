/*
 * Factory for MandateMigrationViewModel. get asks the Provider for an FsPayMigrationProvider on
 * each call and constructs a new view model every time. The static newInstance builds one directly
 * from an instance, without a Provider.
 */
package com.talvabex.profile.mandate;

import com.talvabex.appcore.providers.FsPayMigrationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MandateMigrationViewModel_Factory implements Factory<MandateMigrationViewModel> {
  private final Provider<FsPayMigrationProvider> fsPayMigrationProvider;

  public MandateMigrationViewModel_Factory(
      Provider<FsPayMigrationProvider> fsPayMigrationProvider) {
    this.fsPayMigrationProvider = fsPayMigrationProvider;
  }

  @Override
  public MandateMigrationViewModel get() {
    return newInstance(fsPayMigrationProvider.get());
  }

  public static MandateMigrationViewModel_Factory create(
      Provider<FsPayMigrationProvider> fsPayMigrationProvider) {
    return new MandateMigrationViewModel_Factory(fsPayMigrationProvider);
  }

  public static MandateMigrationViewModel newInstance(FsPayMigrationProvider fsPayMigrationProvider) {
    return new MandateMigrationViewModel(fsPayMigrationProvider);
  }
}
