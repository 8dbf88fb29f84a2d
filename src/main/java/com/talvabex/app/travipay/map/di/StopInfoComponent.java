/*
 * Activity-scoped, deprecated injector that depends on AppComponent and only injects
 * StopInfoProgressDialog.
 */
package com.talvabex.app.travipay.map.di;

import com.talvabex.app.di.AppComponent;
import com.talvabex.app.travipay.map.dialogs.StopInfoProgressDialog;
import com.talvabex.appcore.di.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
@Deprecated
public interface StopInfoComponent {

    void inject(StopInfoProgressDialog dialog);
}
