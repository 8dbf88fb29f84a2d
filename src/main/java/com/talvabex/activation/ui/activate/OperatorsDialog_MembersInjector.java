/*
 * Injects a ViewModelProvider.Factory into an existing OperatorsDialog. injectMembers fetches one
 * factory from the provider held since construction and routes it through injectViewModelFactory,
 * which other code can also call with a factory it already has.
 */
package com.talvabex.activation.ui.activate;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperatorsDialog_MembersInjector implements MembersInjector<OperatorsDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OperatorsDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OperatorsDialog> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OperatorsDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OperatorsDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OperatorsDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written as given, with no null check, and any value set before is replaced.
    instance.viewModelFactory = viewModelFactory;
  }
}
