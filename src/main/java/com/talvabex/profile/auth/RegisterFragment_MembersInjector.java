/*
 * Dagger members injector for RegisterFragment. It keeps a provider of ViewModelProvider.Factory,
 * and injectMembers takes one factory from it and writes that into the fragment's viewModelFactory
 * field. The constructor and create only store the provider, so no factory is obtained until
 * injection runs. The static injectViewModelFactory does the same assignment with a factory the
 * caller already has.
 */
package com.talvabex.profile.auth;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns RegisterFragment.viewModelFactory directly, so the field has to stay non-private for this
 * to compile.
 */
public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RegisterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RegisterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RegisterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
