/*
 * Supplies a ProfileActivity with its view-model factory for Dagger. injectMembers takes a value
 * from the stored Provider and passes it to the static setter. The setter writes the
 * package-visible field directly, so the activity needs no setter or reflection.
 */
package com.talvabex.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProfileActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProfileActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // The provider is queried again on every injection. Whether the same factory comes back each
    // time depends on how it is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ProfileActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
