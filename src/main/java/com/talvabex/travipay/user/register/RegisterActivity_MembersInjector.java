/*
 * Gives a RegisterActivity its presenter from the provider passed to the constructor.
 * injectMembers first rejects a null activity, while the static injectPresenter assigns from a
 * caller-given provider and does no such check.
 */
package com.talvabex.travipay.user.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> presenterProvider) {
    return new RegisterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null target throws immediately, naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RegisterActivity instance, Provider<RegisterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
