/*
 * Supplies a ConfirmSupportedFragment with its ViewModelProvider.Factory once the fragment exists.
 * The stored provider is read on each injectMembers call, and the result is passed to
 * injectViewModelFactory, which sets the field; that static method can also be called directly
 * with a ready factory.
 */
package com.talvabex.activation.ui.confirm;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmSupportedFragment_MembersInjector implements MembersInjector<ConfirmSupportedFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ConfirmSupportedFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ConfirmSupportedFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ConfirmSupportedFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConfirmSupportedFragment instance) {
    // The factory is fetched at injection time, not when this injector is created.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ConfirmSupportedFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field without checks, so a null factory is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
