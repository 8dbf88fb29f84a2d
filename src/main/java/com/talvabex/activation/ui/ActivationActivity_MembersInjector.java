/*
 * Fills the viewModelFactory field of an ActivationActivity that already exists. injectMembers
 * pulls one ViewModelProvider.Factory from the stored provider and passes it to the static
 * injectViewModelFactory, which writes the field directly.
 */
package com.talvabex.activation.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivationActivity_MembersInjector implements MembersInjector<ActivationActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ActivationActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActivationActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActivationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivationActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ActivationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so the field must not be private and must be visible from this
    // package. A second call overwrites the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
