/*
 * Supplies a ConfirmRegisteredFragment with its ViewModelProvider.Factory after the fragment
 * object is created. The injector stores a provider; each injectMembers call draws one factory
 * from it and hands it to the static injectViewModelFactory, which assigns the fragment's field.
 */
package com.talvabex.activation.ui.confirm;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmRegisteredFragment_MembersInjector implements MembersInjector<ConfirmRegisteredFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ConfirmRegisteredFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ConfirmRegisteredFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ConfirmRegisteredFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConfirmRegisteredFragment instance) {
    // The provider is queried once per injection. Injecting two fragments gives them the same
    // factory only if the provider returns one shared instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ConfirmRegisteredFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment into a package-visible field, overwriting any earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
