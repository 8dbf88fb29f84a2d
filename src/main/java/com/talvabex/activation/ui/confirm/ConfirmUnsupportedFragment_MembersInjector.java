/*
 * Supplies a ConfirmUnsupportedFragment with its ViewModelProvider.Factory after construction. The
 * injector holds a provider; injectMembers asks it for one factory per call and passes it to
 * injectViewModelFactory, which writes the fragment's viewModelFactory field directly.
 */
package com.talvabex.activation.ui.confirm;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmUnsupportedFragment_MembersInjector implements MembersInjector<ConfirmUnsupportedFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ConfirmUnsupportedFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ConfirmUnsupportedFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ConfirmUnsupportedFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConfirmUnsupportedFragment instance) {
    // Resolving here means each injection may receive a fresh factory, depending on how the
    // provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ConfirmUnsupportedFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Any factory set earlier is replaced by this assignment.
    instance.viewModelFactory = viewModelFactory;
  }
}
