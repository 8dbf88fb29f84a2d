/*
 * Members injector for MandateMigrationActivity. It asks its Provider for a
 * ViewModelProvider.Factory on every injectMembers call and writes the result into the activity's
 * package-visible field. Whether each call gets the same factory depends on the provider it was
 * built with.
 */
package com.talvabex.profile.mandate;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MandateMigrationActivity_MembersInjector implements MembersInjector<MandateMigrationActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MandateMigrationActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MandateMigrationActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MandateMigrationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MandateMigrationActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MandateMigrationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write. It works because the field is package-private and this class shares the
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
