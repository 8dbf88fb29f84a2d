/*
 * Fills the profileProvider field of an ExtendedProfileProgressDialog from a Provider, calling get
 * on that Provider again for every instance it injects.
 */
package com.talvabex.travipay.user;

import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedProfileProgressDialog_MembersInjector implements MembersInjector<ExtendedProfileProgressDialog> {
   private final Provider<ProfileProvider> profileProvider;

   public ExtendedProfileProgressDialog_MembersInjector(Provider<ProfileProvider> profileProvider) {
      assert profileProvider != null;

      this.profileProvider = profileProvider;
   }

   public static MembersInjector<ExtendedProfileProgressDialog> create(Provider<ProfileProvider> profileProvider) {
      return new ExtendedProfileProgressDialog_MembersInjector(profileProvider);
   }

   public void injectMembers(ExtendedProfileProgressDialog instance) {
      // A null target is rejected with a NullPointerException instead of failing on the field
      // write.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.profileProvider = this.profileProvider.get();
      }
   }

   /**
    * Unlike injectMembers, this static form does no null check on the instance.
    */
   public static void injectProfileProvider(ExtendedProfileProgressDialog instance, Provider<ProfileProvider> profileProvider) {
      instance.profileProvider = profileProvider.get();
   }
}
