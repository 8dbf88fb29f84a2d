/*
 * Sets the activity field of a GarageInfoDialog from a Dagger provider. injectMembers fetches one
 * BaseActivity and passes it to injectActivity, which writes the package-visible field directly.
 */
package com.talvabex.app.travipay.map;

import com.talvabex.appcore.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GarageInfoDialog_MembersInjector implements MembersInjector<GarageInfoDialog> {
  /**
   * Resolved on each injectMembers call rather than at construction, so the dialog gets what the
   * provider supplies when injection runs.
   */
  private final Provider<BaseActivity> activityProvider;

  public GarageInfoDialog_MembersInjector(Provider<BaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<GarageInfoDialog> create(Provider<BaseActivity> activityProvider) {
    return new GarageInfoDialog_MembersInjector(activityProvider);
  }

  @Override
  public void injectMembers(GarageInfoDialog instance) {
    injectActivity(instance, activityProvider.get());
  }

  public static void injectActivity(GarageInfoDialog instance, BaseActivity activity) {
    instance.activity = activity;
  }
}
