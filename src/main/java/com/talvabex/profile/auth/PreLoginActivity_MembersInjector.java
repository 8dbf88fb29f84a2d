/*
 * Injects the view model factory into a PreLoginActivity. create wraps the provider, injectMembers
 * reads it once per call, and the static setter assigns the activity's field directly.
 */
package com.talvabex.profile.auth;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreLoginActivity_MembersInjector implements MembersInjector<PreLoginActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PreLoginActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PreLoginActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PreLoginActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PreLoginActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PreLoginActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write with no null check, so whatever the provider returned is stored
    // as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
