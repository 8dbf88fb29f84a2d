/*
 * Sets the viewModelFactory field of a DefaultPaymentFragment. injectMembers asks the held
 * provider for one ViewModelProvider.Factory per call and passes it to the static
 * injectViewModelFactory, which writes the field.
 */
package com.talvabex.activation.ui.payment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultPaymentFragment_MembersInjector implements MembersInjector<DefaultPaymentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DefaultPaymentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DefaultPaymentFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DefaultPaymentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DefaultPaymentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DefaultPaymentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the package-visible field directly, so this class has to stay in the fragment's
    // package; a second call overwrites the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
