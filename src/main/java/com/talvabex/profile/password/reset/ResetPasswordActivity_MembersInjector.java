/*
 * Supplies a ResetPasswordActivity with its ViewModelProvider.Factory by writing the value
 * directly into the activity's package-visible viewModelFactory field.
 */
package com.talvabex.profile.password.reset;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ResetPasswordActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ResetPasswordActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // Calls the provider once for each injected instance, so activities share one factory only if
    // the provider returns the same object each time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ResetPasswordActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so the field must stay non-private and in this package for this
    // assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
