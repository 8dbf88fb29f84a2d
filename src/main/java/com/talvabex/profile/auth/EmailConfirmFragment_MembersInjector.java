/*
 * Injects the view model factory into an EmailConfirmFragment. injectMembers asks the provider for
 * a factory on each call and hands it to the static setter, which assigns the fragment's field
 * directly.
 */
package com.talvabex.profile.auth;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailConfirmFragment_MembersInjector implements MembersInjector<EmailConfirmFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EmailConfirmFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EmailConfirmFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EmailConfirmFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EmailConfirmFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EmailConfirmFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field must stay reachable from this package for this assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
