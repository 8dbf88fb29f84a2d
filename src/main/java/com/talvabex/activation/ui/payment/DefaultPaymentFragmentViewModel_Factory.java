/*
 * Builds DefaultPaymentFragmentViewModel for Dagger: each get call takes a fresh ProfileProvider
 * from the held provider and hands it to the static newInstance, which only calls the constructor.
 */
package com.talvabex.activation.ui.payment;

import com.talvabex.appcore.providers.ProfileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPaymentFragmentViewModel_Factory implements Factory<DefaultPaymentFragmentViewModel> {
  private final Provider<ProfileProvider> profileProvider;

  public DefaultPaymentFragmentViewModel_Factory(Provider<ProfileProvider> profileProvider) {
    this.profileProvider = profileProvider;
  }

  @Override
  public DefaultPaymentFragmentViewModel get() {
    return newInstance(profileProvider.get());
  }

  public static DefaultPaymentFragmentViewModel_Factory create(
      Provider<ProfileProvider> profileProvider) {
    return new DefaultPaymentFragmentViewModel_Factory(profileProvider);
  }

  /**
   * Lets a caller that already holds a ProfileProvider build the view model without a provider.
   */
  public static DefaultPaymentFragmentViewModel newInstance(ProfileProvider profileProvider) {
    return new DefaultPaymentFragmentViewModel(profileProvider);
  }
}
