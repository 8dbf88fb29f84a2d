/*
 * Assigns a HeaderPresenter into HeaderView's package-visible field: injectMembers pulls one
 * instance from the provider per call and passes it to injectHeaderPresenter, which writes the
 * field directly.
 */
package com.talvabex.app.travipay.park_payment.header;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeaderView_MembersInjector implements MembersInjector<HeaderView> {
  private final Provider<HeaderPresenter> headerPresenterProvider;

  public HeaderView_MembersInjector(Provider<HeaderPresenter> headerPresenterProvider) {
    this.headerPresenterProvider = headerPresenterProvider;
  }

  public static MembersInjector<HeaderView> create(
      Provider<HeaderPresenter> headerPresenterProvider) {
    return new HeaderView_MembersInjector(headerPresenterProvider);
  }

  @Override
  public void injectMembers(HeaderView instance) {
    // The provider's scope decides whether repeated injections share one presenter.
    injectHeaderPresenter(instance, headerPresenterProvider.get());
  }

  public static void injectHeaderPresenter(
      HeaderView instance, HeaderPresenter headerPresenter) {
    instance.headerPresenter = headerPresenter;
  }
}
