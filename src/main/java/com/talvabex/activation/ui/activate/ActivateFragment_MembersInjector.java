/*
 * Sets the viewModelFactory field on an ActivateFragment after the fragment has been created.
 * create wraps a provider of ViewModelProvider.Factory; injectMembers reads one value from it per
 * call and delegates to injectViewModelFactory, which assigns the field.
 */
package com.talvabex.activation.ui.activate;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivateFragment_MembersInjector implements MembersInjector<ActivateFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ActivateFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActivateFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActivateFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivateFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ActivateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment with no checks. Injecting twice replaces the earlier factory, and the
    // field stays unset until this runs.
    instance.viewModelFactory = viewModelFactory;
  }
}
