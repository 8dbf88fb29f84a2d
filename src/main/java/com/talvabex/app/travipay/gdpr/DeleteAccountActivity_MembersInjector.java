/*
 * Fills DeleteAccountActivity's presenter field, either from a Provider via injectMembers or
 * directly through the static injectPresenter.
 */
package com.talvabex.app.travipay.gdpr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  private final Provider<DeleteAccountPresenter> presenterProvider;

  public DeleteAccountActivity_MembersInjector(Provider<DeleteAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeleteAccountActivity> create(
      Provider<DeleteAccountPresenter> presenterProvider) {
    return new DeleteAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    // Asks the provider for a presenter on every injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeleteAccountActivity instance,
      DeleteAccountPresenter presenter) {
    // Writes the field directly, which is why the activity's presenter field cannot be private.
    instance.presenter = presenter;
  }
}
