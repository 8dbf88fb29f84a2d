/*
 * Fills the dialog's service and activationProvider fields from two Providers. They are set
 * together by injectMembers on an instance made by create, or one field at a time by the static
 * helpers. Every call fetches a value from the provider again, so whether instances are shared
 * depends on how each type is bound.
 */
package com.talvabex.shared.activation.dialogs;

import com.talvabex.shared.activation.ActivationServiceProvider;
import com.talvabex.shared.activation.service.ActivationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivationConfirmProgressDialog_MembersInjector
    implements MembersInjector<ActivationConfirmProgressDialog> {
  private final Provider<ActivationServiceProvider> serviceProvider;

  private final Provider<ActivationProvider> activationProvider;

  public ActivationConfirmProgressDialog_MembersInjector(
      Provider<ActivationServiceProvider> serviceProvider,
      Provider<ActivationProvider> activationProvider) {
    // These asserts act only when assertions are enabled; otherwise null providers pass through
    // here.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert activationProvider != null;
    this.activationProvider = activationProvider;
  }

  public static MembersInjector<ActivationConfirmProgressDialog> create(
      Provider<ActivationServiceProvider> serviceProvider,
      Provider<ActivationProvider> activationProvider) {
    return new ActivationConfirmProgressDialog_MembersInjector(
        serviceProvider, activationProvider);
  }

  @Override
  public void injectMembers(ActivationConfirmProgressDialog instance) {
    // A null target fails fast with a clear message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
    instance.activationProvider = activationProvider.get();
  }

  public static void injectService(
      ActivationConfirmProgressDialog instance,
      Provider<ActivationServiceProvider> serviceProvider) {
    instance.service = serviceProvider.get();
  }

  public static void injectActivationProvider(
      ActivationConfirmProgressDialog instance,
      Provider<ActivationProvider> activationProvider) {
    instance.activationProvider = activationProvider.get();
  }
}
