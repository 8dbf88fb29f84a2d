/*
 * Activity-scoped Dagger graph for the privacy settings screen; it takes bindings from
 * AppCoreComponent, BaseActivityModule and PrivacySettingsModule.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.BaseActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppCoreComponent.class, modules = {
    BaseActivityModule.class, PrivacySettingsModule.class
})
public interface PrivacySettingsComponent {
  void inject(PrivacySettingsActivity privacySettingsActivity);
}
