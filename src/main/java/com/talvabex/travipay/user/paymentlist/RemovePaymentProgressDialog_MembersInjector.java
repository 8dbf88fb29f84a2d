/*
 * Sets the activity and profileProvider fields of a RemovePaymentProgressDialog from two providers
 * that are fixed at construction. injectMembers rejects a null dialog, then takes one value from
 * each provider per call. The static injectActivity and injectProfileProvider each set a single
 * field from a provider the caller passes in, and neither does a null check.
 */
package com.talvabex.travipay.user.paymentlist;

import com.talvabex.shared.BaseActivity;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemovePaymentProgressDialog_MembersInjector implements MembersInjector<RemovePaymentProgressDialog> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<ProfileProvider> profileProvider;

  public RemovePaymentProgressDialog_MembersInjector(
      Provider<BaseActivity> activityProvider,
      Provider<ProfileProvider> profileProvider) {  
    // These asserts run only with assertions enabled; without them a null provider shows up at
    // get() inside injectMembers.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<RemovePaymentProgressDialog> create(Provider<BaseActivity> activityProvider, Provider<ProfileProvider> profileProvider) {  
      return new RemovePaymentProgressDialog_MembersInjector(activityProvider, profileProvider);
  }

  @Override
  public void injectMembers(RemovePaymentProgressDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Values are taken at injection time. Through DaggerPaymentOptionListActivity_Component, the
    // activity is the cached BaseActivity, while the ProfileProvider is fetched from the
    // AppComponent again on each get().
    instance.activity = activityProvider.get();
    instance.profileProvider = profileProvider.get();
  }

  public static void injectActivity(
      RemovePaymentProgressDialog instance, Provider<BaseActivity> activityProvider) {  
    instance.activity = activityProvider.get();
  }

  public static void injectProfileProvider(
      RemovePaymentProgressDialog instance, Provider<ProfileProvider> profileProvider) {  
    instance.profileProvider = profileProvider.get();
  }
}
