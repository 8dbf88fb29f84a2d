/*
 * Declares the profile screen's outer component, which depends on AppComponent and creates one
 * activity component per BaseActivityModule passed in.
 */
package com.talvabex.travipay.user.profile;

import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.di.MortarScope;
import com.talvabex.travipay.di.AppComponent;

import dagger.Component;

@MortarScope
@Component(
        dependencies = AppComponent.class
)
public interface ProfileMortarComponent {

    ProfileActivityComponent activityComponent(BaseActivityModule baseActivityModule);
}
