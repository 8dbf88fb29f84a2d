/*
 * Sets the viewModelFactory field of a WaitForSMSFragment. injectMembers asks the held provider
 * for one ViewModelProvider.Factory per call and passes it to the static injectViewModelFactory.
 */
package com.talvabex.activation.ui.waitforsms;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitForSMSFragment_MembersInjector implements MembersInjector<WaitForSMSFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WaitForSMSFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WaitForSMSFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WaitForSMSFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WaitForSMSFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WaitForSMSFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the package-visible field directly, so this class must share the fragment's package;
    // any earlier value is replaced.
    instance.viewModelFactory = viewModelFactory;
  }
}
