/*
 * Declares the activity-scoped component for the edit-profile screen, built on AppComponent and
 * BaseActivityModule, which injects the activity, its view and the preferred-payment dialog from
 * one graph.
 */
package com.talvabex.travipay.user.editprofile;

import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.travipay.di.AppComponent;

@ActivityScope
@dagger.Component(dependencies = AppComponent.class, modules = {BaseActivityModule.class})
public interface EditProfileComponent {
    void inject(EditProfileActivity activity);
    void inject(EditProfileView view);
    void inject(SavePreferredPaymentProgressDialog dialog);
}
