/*
 * Sets an AddEmailConfirmFragment's view-model factory for Dagger. injectMembers pulls a value
 * from the stored provider and writes it through the static setter. The fragment uses the factory
 * right after injection in onAttach.
 */
package com.talvabex.profile.add_email;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEmailConfirmFragment_MembersInjector implements MembersInjector<AddEmailConfirmFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddEmailConfirmFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddEmailConfirmFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddEmailConfirmFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddEmailConfirmFragment instance) {
    // The provider is queried on each injection, which happens on every attach.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddEmailConfirmFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
