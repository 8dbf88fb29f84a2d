/*
 * Sets the viewModelFactory field of an AuthenticationControllerActivity from a provider. create
 * wraps the provider, and injectMembers reads it once per call and passes the value to the static
 * setter.
 */
package com.talvabex.profile.auth;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationControllerActivity_MembersInjector implements MembersInjector<AuthenticationControllerActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthenticationControllerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthenticationControllerActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthenticationControllerActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthenticationControllerActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so the same assignment can be made with a factory the caller already holds;
   * it overwrites any earlier value.
   */
  public static void injectViewModelFactory(AuthenticationControllerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
