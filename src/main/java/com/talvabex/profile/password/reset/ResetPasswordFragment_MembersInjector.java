/*
 * Supplies a ResetPasswordFragment with its ViewModelProvider.Factory by writing the fragment's
 * viewModelFactory field directly, as Dagger's MembersInjector contract expects. The factory is
 * fetched from the held Provider on every injectMembers call, so that Provider's scoping decides
 * whether fragments share one factory.
 */
package com.talvabex.profile.password.reset;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ResetPasswordFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so that a caller already holding a factory can set the field without building an
   * injector; it assigns without any null check.
   */
  public static void injectViewModelFactory(ResetPasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
