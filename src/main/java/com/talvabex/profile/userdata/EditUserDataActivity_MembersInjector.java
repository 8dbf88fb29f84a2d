/*
 * Fills the viewModelFactory field of an EditUserDataActivity for dependency injection.
 * injectMembers takes a factory from the stored provider on each call and passes it to
 * injectViewModelFactory, which writes the field directly. That field therefore cannot be private,
 * and it is set only once injection has run.
 */
package com.talvabex.profile.userdata;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserDataActivity_MembersInjector implements MembersInjector<EditUserDataActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditUserDataActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditUserDataActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditUserDataActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditUserDataActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditUserDataActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
