/*
 * Sets the presenter field of EditProfileView from a provider. injectMembers rejects a null view,
 * while injectPresenter does the same assignment without that check.
 */
package com.talvabex.travipay.user.editprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileView_MembersInjector implements MembersInjector<EditProfileView> {
  private final Provider<EditProfilePresenter> presenterProvider;

  public EditProfileView_MembersInjector(Provider<EditProfilePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditProfileView> create(
      Provider<EditProfilePresenter> presenterProvider) {
    return new EditProfileView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditProfileView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view gets whatever the provider returns; whether view and activity share one presenter
    // depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      EditProfileView instance, Provider<EditProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
