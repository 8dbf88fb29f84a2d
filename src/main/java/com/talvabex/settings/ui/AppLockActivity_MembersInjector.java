/*
 * Fills the viewModelFactory field of an AppLockActivity that already exists: injectMembers asks
 * the held provider for a ViewModelProvider.Factory and hands it to the static
 * injectViewModelFactory, which assigns the field.
 */
package com.talvabex.settings.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLockActivity_MembersInjector implements MembersInjector<AppLockActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AppLockActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AppLockActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AppLockActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AppLockActivity instance) {
    // A new provider lookup happens on each call, and until this runs the activity's field keeps
    // its earlier value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AppLockActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
