/*
 * Fills the two injected fields of EditProfilePresenter, activity and sessionManager, from
 * providers. injectMembers sets both, while the static helpers each set one field from a provider
 * passed in.
 */
package com.talvabex.travipay.user.editprofile;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.profile.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfilePresenter_MembersInjector
    implements MembersInjector<EditProfilePresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public EditProfilePresenter_MembersInjector(
      Provider<BaseActivity> activityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<EditProfilePresenter> create(
      Provider<BaseActivity> activityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new EditProfilePresenter_MembersInjector(activityProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(EditProfilePresenter instance) {
    // A null target is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from each provider, so whether instances are shared depends on the
    // providers, not on this class.
    instance.activity = activityProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Sets only activity, leaving sessionManager untouched.
   */
  public static void injectActivity(
      EditProfilePresenter instance, Provider<BaseActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectSessionManager(
      EditProfilePresenter instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
