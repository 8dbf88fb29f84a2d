/*
 * Fills the viewModelFactory field of an EditUserDataAddressFragment for dependency injection.
 * injectMembers gets a factory from the stored provider each time it runs and hands it to
 * injectViewModelFactory, which assigns the field directly. That field must stay visible to this
 * package, and it is empty until injection happens.
 */
package com.talvabex.profile.userdata;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserDataAddressFragment_MembersInjector implements MembersInjector<EditUserDataAddressFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditUserDataAddressFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditUserDataAddressFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditUserDataAddressFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditUserDataAddressFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditUserDataAddressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
