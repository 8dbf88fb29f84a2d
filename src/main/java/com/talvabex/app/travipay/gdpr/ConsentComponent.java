/*
 * Declares the activity-scoped dependency graph for the consent flow, built on the app-core
 * component with the base activity module.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.app.travipay.gdpr.growth.GrowthMarketingFragment;
import com.talvabex.app.travipay.gdpr.growth.GrowthTocFragment;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.BaseActivityModule;

import dagger.Component;

/**
 * ConsentActivity builds one instance of this component in initializeComponent and exposes it
 * through getConsentComponent.
 */
@ActivityScope
@Component(
        dependencies = {
                AppCoreComponent.class
        },
        modules = {
                BaseActivityModule.class
        }
)
public interface ConsentComponent {
    // Each inject method fills the @Inject fields of its argument; the activity, two consent
    // fragments and two growth fragments share this scope.
    void inject(ConsentActivity activity);

    void inject(ConsentTocFragment fragment);

    void inject(ConsentMarketingFragment fragment);

    void inject(GrowthTocFragment fragment);

    void inject(GrowthMarketingFragment fragment);
}
