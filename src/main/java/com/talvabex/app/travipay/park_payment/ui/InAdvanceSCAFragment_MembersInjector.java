/*
 * Injects a ProfileProvider into an InAdvanceSCAFragment's profileProvider field. The injector
 * keeps a Provider, and each injectMembers call takes a value from it and hands it to the static
 * helper, which writes the field directly.
 */
package com.talvabex.app.travipay.park_payment.ui;

import com.talvabex.appcore.providers.ProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class InAdvanceSCAFragment_MembersInjector implements MembersInjector<InAdvanceSCAFragment> {
  private final Provider<ProfileProvider> profileProvider;

  public InAdvanceSCAFragment_MembersInjector(Provider<ProfileProvider> profileProvider) {
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<InAdvanceSCAFragment> create(
      Provider<ProfileProvider> profileProvider) {
    return new InAdvanceSCAFragment_MembersInjector(profileProvider);
  }

  @Override
  public void injectMembers(InAdvanceSCAFragment instance) {
    // A value is fetched from the provider on every injection; the injector itself caches nothing.
    injectProfileProvider(instance, profileProvider.get());
  }

  public static void injectProfileProvider(InAdvanceSCAFragment instance,
      ProfileProvider profileProvider) {
    instance.profileProvider = profileProvider;
  }
}
