/*
 * Dagger subcomponent in activity scope, built with BaseActivityModule, that injects the
 * registration activity, view and progress dialog.
 */
package com.talvabex.travipay.user.register;

import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.di.BaseActivityModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = BaseActivityModule.class)
public interface RegistrationComponent {
    void inject(RegisterActivity activity);

    void inject(RegistrationView view);

    void inject(ProfileRegisterProgressDialog dialog);
}
