/*
 * Supplies a ChangePasswordFragment with its ViewModelProvider.Factory by writing the value
 * directly into the fragment's package-visible viewModelFactory field.
 */
package com.talvabex.profile.password.change;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ChangePasswordFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Calls the provider once for each injected instance, so fragments share one factory only if
    // the provider returns the same object each time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChangePasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so the field must stay non-private and in this package for this
    // assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
