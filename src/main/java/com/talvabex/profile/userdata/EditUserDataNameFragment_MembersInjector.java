/*
 * Fills the viewModelFactory field of an EditUserDataNameFragment for dependency injection. Each
 * injectMembers call takes a factory from the provider and passes it to injectViewModelFactory,
 * which writes the field directly. The field therefore cannot be private and holds nothing before
 * injection.
 */
package com.talvabex.profile.userdata;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserDataNameFragment_MembersInjector implements MembersInjector<EditUserDataNameFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditUserDataNameFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditUserDataNameFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditUserDataNameFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditUserDataNameFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditUserDataNameFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
