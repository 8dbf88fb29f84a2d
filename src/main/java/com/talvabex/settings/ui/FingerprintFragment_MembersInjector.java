/*
 * Sets the viewModelFactory field on a FingerprintFragment after the fragment has been
 * constructed: injectMembers gets a ViewModelProvider.Factory from the held provider and passes it
 * to injectViewModelFactory, which writes it straight into the field.
 */
package com.talvabex.settings.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintFragment_MembersInjector implements MembersInjector<FingerprintFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FingerprintFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FingerprintFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FingerprintFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FingerprintFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FingerprintFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field assignment, so the field must be visible from this package, and a null factory
    // is stored as it is.
    instance.viewModelFactory = viewModelFactory;
  }
}
