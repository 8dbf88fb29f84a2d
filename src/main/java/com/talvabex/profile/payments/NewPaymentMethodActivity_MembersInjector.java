/*
 * Gives a NewPaymentMethodActivity its ViewModelProvider.Factory by assigning the activity's
 * viewModelFactory field. A factory is requested from the stored Provider whenever injectMembers
 * runs, and the assignment itself lives in the static injectViewModelFactory. That static method
 * can also be called directly with an existing factory.
 */
package com.talvabex.profile.payments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPaymentMethodActivity_MembersInjector implements MembersInjector<NewPaymentMethodActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewPaymentMethodActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewPaymentMethodActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NewPaymentMethodActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewPaymentMethodActivity instance) {
    // Until this runs the activity has no factory, so it must come before the activity builds its
    // view model.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NewPaymentMethodActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
