/*
 * Dagger component at activity scope that injects HeaderView from the app core component and
 * BaseActivityModule.
 */
package com.talvabex.app.travipay.park_payment.header;

import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.BaseActivityModule;

import dagger.Component;

@Component(dependencies = AppCoreComponent.class, modules = BaseActivityModule.class)
@ActivityScope
public interface HeaderViewComponent {

    void inject(HeaderView headerView);
}
