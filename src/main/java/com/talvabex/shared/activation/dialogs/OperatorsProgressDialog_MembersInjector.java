/*
 * Fills the dialog's service and activationProvider fields from two Providers. They are set
 * together by injectMembers on an instance made by create, or singly by the static helpers.
 */
package com.talvabex.shared.activation.dialogs;

import com.talvabex.shared.activation.ActivationServiceProvider;
import com.talvabex.shared.activation.service.ActivationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperatorsProgressDialog_MembersInjector
    implements MembersInjector<OperatorsProgressDialog> {
  private final Provider<ActivationServiceProvider> serviceProvider;

  private final Provider<ActivationProvider> activationProvider;

  public OperatorsProgressDialog_MembersInjector(
      Provider<ActivationServiceProvider> serviceProvider,
      Provider<ActivationProvider> activationProvider) {
    // Asserts run only when enabled, so without them a null provider is stored unchecked.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert activationProvider != null;
    this.activationProvider = activationProvider;
  }

  public static MembersInjector<OperatorsProgressDialog> create(
      Provider<ActivationServiceProvider> serviceProvider,
      Provider<ActivationProvider> activationProvider) {
    return new OperatorsProgressDialog_MembersInjector(serviceProvider, activationProvider);
  }

  @Override
  public void injectMembers(OperatorsProgressDialog instance) {
    // A null dialog is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call: service first, then activationProvider.
    instance.service = serviceProvider.get();
    instance.activationProvider = activationProvider.get();
  }

  /**
   * The static helpers set one field without checking the instance for null.
   */
  public static void injectService(
      OperatorsProgressDialog instance, Provider<ActivationServiceProvider> serviceProvider) {
    instance.service = serviceProvider.get();
  }

  public static void injectActivationProvider(
      OperatorsProgressDialog instance, Provider<ActivationProvider> activationProvider) {
    instance.activationProvider = activationProvider.get();
  }
}
