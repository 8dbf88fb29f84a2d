/*
 * Fills the three @Inject fields of a ProfileRegisterProgressDialog from the providers given at
 * creation. injectMembers reads each provider once per call and assigns the results; the static
 * inject methods set one field each from a supplied provider. Whether repeated injections share an
 * instance depends on the provider passed in.
 */
package com.talvabex.travipay.user.register;

import com.talvabex.shared.BaseActivity;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The {@link MembersInjector} of {@link ProfileRegisterProgressDialog}.
 */
public final class ProfileRegisterProgressDialog_MembersInjector implements MembersInjector<ProfileRegisterProgressDialog> {
  private final Provider<ProfileProvider> profileProvider;

  private final Provider<RegisterPresenter> presenterProvider;

  private final Provider<BaseActivity> activityProvider;

  public ProfileRegisterProgressDialog_MembersInjector(
      Provider<ProfileProvider> profileProvider,
      Provider<RegisterPresenter> presenterProvider,
      Provider<BaseActivity> activityProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<ProfileRegisterProgressDialog> create(
      Provider<ProfileProvider> profileProvider,
      Provider<RegisterPresenter> presenterProvider,
      Provider<BaseActivity> activityProvider) {
    return new ProfileRegisterProgressDialog_MembersInjector(profileProvider, presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(ProfileRegisterProgressDialog instance) {
    // A null dialog is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is read on every injection, so a non-memoized provider yields a fresh lookup
    // each time.
    instance.profileProvider = profileProvider.get();
    instance.presenter = presenterProvider.get();
    instance.activity = activityProvider.get();
  }

  /**
   * These helpers do not check instance, so a null dialog throws NullPointerException on
   * assignment.
   */
  public static void injectProfileProvider(
      ProfileRegisterProgressDialog instance, Provider<ProfileProvider> profileProvider) {
    instance.profileProvider = profileProvider.get();
  }

  public static void injectPresenter(
      ProfileRegisterProgressDialog instance, Provider<RegisterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectActivity(
      ProfileRegisterProgressDialog instance, Provider<BaseActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
