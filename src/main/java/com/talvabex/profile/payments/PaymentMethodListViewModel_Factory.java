/*
 * Creates PaymentMethodListViewModel for the injection graph. get() asks the held Provider for a
 * ProfileProvider and passes it to the constructor through newInstance, so each call builds a new
 * view model. create wraps a Provider in this factory.
 */
package com.talvabex.profile.payments;

import com.talvabex.appcore.providers.ProfileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentMethodListViewModel_Factory implements Factory<PaymentMethodListViewModel> {
  private final Provider<ProfileProvider> profileProvider;

  public PaymentMethodListViewModel_Factory(Provider<ProfileProvider> profileProvider) {
    this.profileProvider = profileProvider;
  }

  @Override
  public PaymentMethodListViewModel get() {
    return newInstance(profileProvider.get());
  }

  public static PaymentMethodListViewModel_Factory create(
      Provider<ProfileProvider> profileProvider) {
    return new PaymentMethodListViewModel_Factory(profileProvider);
  }

  public static PaymentMethodListViewModel newInstance(ProfileProvider profileProvider) {
    return new PaymentMethodListViewModel(profileProvider);
  }
}
