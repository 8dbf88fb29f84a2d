/*
 * Injects a ViewModelProvider.Factory into an existing PinFragment: injectMembers looks one up
 * from the held provider on each call and delegates to injectViewModelFactory, which assigns the
 * fragment's viewModelFactory field.
 */
package com.talvabex.settings.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinFragment_MembersInjector implements MembersInjector<PinFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PinFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PinFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PinFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PinFragment instance) {
    // Calling this again replaces the earlier factory with whatever the provider returns this
    // time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PinFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
