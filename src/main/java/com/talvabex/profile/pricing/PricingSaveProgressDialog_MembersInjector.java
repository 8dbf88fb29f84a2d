package com.talvabex.travipay.user.pricing;

import com.talvabex.shared.BaseActivity;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes straight into the package-private fields, so those fields must stay non-private.
 */
public final class PricingSaveProgressDialog_MembersInjector implements MembersInjector<PricingSaveProgressDialog> {
  private final Provider<BaseActivity> activityProvider;
  private final Provider<ProfileProvider> profileProvider;
  /**
   * These asserts only run when assertions are enabled; otherwise a null provider fails at
   * injection time.
   */
  public PricingSaveProgressDialog_MembersInjector(Provider<BaseActivity> activityProvider, Provider<ProfileProvider> profileProvider) {  assert activityProvider != null;
    this.activityProvider = activityProvider;  assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<PricingSaveProgressDialog> create(Provider<BaseActivity> activityProvider, Provider<ProfileProvider> profileProvider) {
      return new PricingSaveProgressDialog_MembersInjector(activityProvider, profileProvider);
  }

  @Override
  public void injectMembers(PricingSaveProgressDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried on every call. The activity provider is cached by the component, but
    // the profile provider is fetched afresh.
    instance.activity = activityProvider.get();
    instance.profileProvider = profileProvider.get();
  }
  
  /**
   * Single-field variants that leave the other field untouched.
   */
  public static void injectActivity(PricingSaveProgressDialog instance, Provider<BaseActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }
  
  public static void injectProfileProvider(PricingSaveProgressDialog instance, Provider<ProfileProvider> profileProvider) {
    instance.profileProvider = profileProvider.get();
  }
}
