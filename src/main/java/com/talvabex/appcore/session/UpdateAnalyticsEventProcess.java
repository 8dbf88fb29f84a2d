/*
 * Hands each updated profile to the analytics object of the core component, looked up from the
 * stored application. It then returns false so the update chain continues.
 */
package com.talvabex.appcore.session;

import android.app.Application;

import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.core.model.TravipayProfile;

class UpdateAnalyticsEventProcess implements ProfileUpdateProcess {

    private final Application application;

    UpdateAnalyticsEventProcess(Application application) {
        this.application = application;
    }

    @Override
    public boolean onProfileUpdate(TravipayProfile profile) {
        CoreInjectHelper.provideCoreComponent(application).analytics().profile(profile);
        return false;
    }
}
