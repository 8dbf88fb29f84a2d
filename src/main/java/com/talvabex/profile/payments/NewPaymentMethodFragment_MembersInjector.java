/*
 * Injects a ViewModelProvider.Factory into a NewPaymentMethodFragment by writing straight to its
 * viewModelFactory field. Each injectMembers call takes a fresh value from the stored Provider and
 * delegates to the static injectViewModelFactory. The static method is usable on its own when a
 * factory is already at hand.
 */
package com.talvabex.profile.payments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPaymentMethodFragment_MembersInjector implements MembersInjector<NewPaymentMethodFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewPaymentMethodFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewPaymentMethodFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NewPaymentMethodFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewPaymentMethodFragment instance) {
    // The fragment's field is unset until this runs, so injection must precede any use of
    // viewModelFactory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NewPaymentMethodFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
