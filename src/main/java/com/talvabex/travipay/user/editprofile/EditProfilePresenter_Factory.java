/*
 * Supplies EditProfilePresenter instances for dependency injection: get builds one with the
 * no-argument constructor, then fills its injected fields through the given members injector.
 */
package com.talvabex.travipay.user.editprofile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector;

  public EditProfilePresenter_Factory(
      MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector) {
    // The assert runs only when Java assertions are enabled; otherwise a null injector is accepted
    // here.
    assert editProfilePresenterMembersInjector != null;
    this.editProfilePresenterMembersInjector = editProfilePresenterMembersInjector;
  }

  @Override
  public EditProfilePresenter get() {
    return MembersInjectors.injectMembers(
        editProfilePresenterMembersInjector, new EditProfilePresenter());
  }

  public static Factory<EditProfilePresenter> create(
      MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector) {
    return new EditProfilePresenter_Factory(editProfilePresenterMembersInjector);
  }
}
