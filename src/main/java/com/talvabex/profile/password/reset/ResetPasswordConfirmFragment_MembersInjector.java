/*
 * Supplies a ResetPasswordConfirmFragment with its ViewModelProvider.Factory by writing the value
 * directly into the fragment's package-visible viewModelFactory field.
 */
package com.talvabex.profile.password.reset;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordConfirmFragment_MembersInjector implements MembersInjector<ResetPasswordConfirmFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ResetPasswordConfirmFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ResetPasswordConfirmFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ResetPasswordConfirmFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ResetPasswordConfirmFragment instance) {
    // Calls the provider once for each injected instance, so fragments share one factory only if
    // the provider returns the same object each time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ResetPasswordConfirmFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so the field must stay non-private and in this package for this
    // assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
