/*
 * Fills AddSEPAProgressDialog's activity and profileProvider fields from two providers. create is
 * called once with both providers. injectMembers then asks each provider for a value on every
 * call, so what a dialog receives depends on each provider's own caching. The static helpers set a
 * single field without the null check.
 */
package com.talvabex.travipay.user.sepa;

import com.talvabex.shared.BaseActivity;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSEPAProgressDialog_MembersInjector implements MembersInjector<AddSEPAProgressDialog> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<ProfileProvider> profileProvider;

  public AddSEPAProgressDialog_MembersInjector(
      Provider<BaseActivity> activityProvider, Provider<ProfileProvider> profileProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // and fails later, at get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<AddSEPAProgressDialog> create(
      Provider<BaseActivity> activityProvider, Provider<ProfileProvider> profileProvider) {
    return new AddSEPAProgressDialog_MembersInjector(activityProvider, profileProvider);
  }

  @Override
  public void injectMembers(AddSEPAProgressDialog instance) {
    // A null target is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activity = activityProvider.get();
    instance.profileProvider = profileProvider.get();
  }

  public static void injectActivity(
      AddSEPAProgressDialog instance, Provider<BaseActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectProfileProvider(
      AddSEPAProgressDialog instance, Provider<ProfileProvider> profileProvider) {
    instance.profileProvider = profileProvider.get();
  }
}
