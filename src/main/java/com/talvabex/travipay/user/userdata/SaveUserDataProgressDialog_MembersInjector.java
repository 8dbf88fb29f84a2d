/*
 * Fills the dialog's two injected fields from the Provider objects the component passes in:
 * profileProvider from the AppComponent-backed provider, and baseActivity from the
 * DoubleCheck-wrapped module provider, so repeated injections within one component receive the
 * same BaseActivity. The static inject methods each set a single field from the given provider.
 */
package com.talvabex.travipay.user.userdata;

import com.talvabex.shared.BaseActivity;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveUserDataProgressDialog_MembersInjector
    implements MembersInjector<SaveUserDataProgressDialog> {
  private final Provider<ProfileProvider> profileProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  public SaveUserDataProgressDialog_MembersInjector(
      Provider<ProfileProvider> profileProvider, Provider<BaseActivity> baseActivityProvider) {
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
  }

  public static MembersInjector<SaveUserDataProgressDialog> create(
      Provider<ProfileProvider> profileProvider, Provider<BaseActivity> baseActivityProvider) {
    return new SaveUserDataProgressDialog_MembersInjector(profileProvider, baseActivityProvider);
  }

  /**
   * A null dialog is rejected with NullPointerException before any field is touched; both fields
   * are then assigned from their providers' get().
   */
  @Override
  public void injectMembers(SaveUserDataProgressDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profileProvider = profileProvider.get();
    instance.baseActivity = baseActivityProvider.get();
  }

  public static void injectProfileProvider(
      SaveUserDataProgressDialog instance, Provider<ProfileProvider> profileProvider) {
    instance.profileProvider = profileProvider.get();
  }

  public static void injectBaseActivity(
      SaveUserDataProgressDialog instance, Provider<BaseActivity> baseActivityProvider) {
    instance.baseActivity = baseActivityProvider.get();
  }
}
