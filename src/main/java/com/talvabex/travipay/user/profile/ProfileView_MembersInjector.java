/*
 * Injects ProfileView's activity and presenter fields from providers. It follows the same pattern
 * as the presenter's injector: asserts on construction, a null check in injectMembers, and static
 * setters for single fields. It can write to the fields only because they are package-private and
 * this class shares their package.
 */
package com.talvabex.travipay.user.profile;

import com.talvabex.shared.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileView_MembersInjector implements MembersInjector<ProfileView> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<ProfileViewPresenter> presenterProvider;

  public ProfileView_MembersInjector(
      Provider<BaseActivity> activityProvider, Provider<ProfileViewPresenter> presenterProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileView> create(
      Provider<BaseActivity> activityProvider, Provider<ProfileViewPresenter> presenterProvider) {
    return new ProfileView_MembersInjector(activityProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activity = activityProvider.get();
    // The presenter is taken from its provider each time a view is injected, so whether views
    // share one presenter depends on that provider's scoping.
    instance.presenter = presenterProvider.get();
  }

  public static void injectActivity(
      ProfileView instance, Provider<BaseActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectPresenter(
      ProfileView instance, Provider<ProfileViewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
