/*
 * Fills ActivationActivity's two injected fields from Dagger providers. injectMembers sets both
 * fields from provider.get() calls, and each static helper sets one field. The constructor's null
 * checks run only when assertions are enabled.
 */
package com.talvabex.shared.activation;

import com.talvabex.shared.activation.service.ActivationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivationActivity_MembersInjector
		implements MembersInjector<ActivationActivity> {
  private final Provider<ActivationServiceProvider> moduleProvider;
  private final Provider<ActivationProvider> activationProvider;

  public ActivationActivity_MembersInjector(
      Provider<ActivationServiceProvider> moduleProvider,
      Provider<ActivationProvider> activationProvider) {
    assert moduleProvider != null;
    this.moduleProvider = moduleProvider;
    assert activationProvider != null;
    this.activationProvider = activationProvider;
	}

	public static MembersInjector<ActivationActivity> create(
            Provider<ActivationServiceProvider> moduleProvider,
            Provider<ActivationProvider> activationProvider) {
		return new ActivationActivity_MembersInjector(moduleProvider, activationProvider);
	}

	@Override
	public void injectMembers(ActivationActivity instance) {
		// A null instance is rejected before any provider is asked for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.module = moduleProvider.get();
		instance.activationProvider = activationProvider.get();
	}

	public static void injectModule(ActivationActivity instance,
			Provider<ActivationServiceProvider> moduleProvider) {
		instance.module = moduleProvider.get();
	}

	public static void injectActivationProvider(ActivationActivity instance,
			Provider<ActivationProvider> activationProvider) {
		instance.activationProvider = activationProvider.get();
	}
}
