/*
 * Assigns a ViewModelProvider.Factory to a LogoutSingleFragment: injectMembers fetches it from the
 * held Provider and hands it to the static setter, which writes the fragment's field.
 */
package com.talvabex.profile.logout;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutSingleFragment_MembersInjector implements MembersInjector<LogoutSingleFragment> {
  /**
   * Held for the injector's lifetime and queried only inside injectMembers, never at construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LogoutSingleFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LogoutSingleFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LogoutSingleFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LogoutSingleFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      LogoutSingleFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any factory the fragment already had.
    instance.viewModelFactory = viewModelFactory;
  }
}
