/*
 * Declares the activity-scoped component that injects the profile activity and its ProfileView,
 * using BaseActivityModule.
 */
package com.talvabex.travipay.user.profile;

import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.di.BaseActivityModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = BaseActivityModule.class)
public interface ProfileActivityComponent {
    void inject(ProfileActivity profileActivity);

    void inject(ProfileView profileView);

}
