/*
 * Members injector for ChangePasswordActivity. On every injectMembers call it takes a
 * ViewModelProvider.Factory from its Provider and stores it in the activity's package-visible
 * viewModelFactory field. Whether repeated calls share one factory is decided by the provider it
 * was created with.
 */
package com.talvabex.profile.password.change;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ChangePasswordActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChangePasswordActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment, possible because the field is package-private and this class is in the
    // same package.
    instance.viewModelFactory = viewModelFactory;
  }
}
