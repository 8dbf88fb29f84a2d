/*
 * Activity-scoped injector for TenantSwitchActivity, taking all its bindings from
 * AppCoreComponent.
 */
package com.talvabex.app.travipay.tenant;

import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.di.AppCoreComponent;

import dagger.Component;

@Component(
  dependencies = {
    AppCoreComponent.class,
  }
)
@ActivityScope
public interface TenantSwitchComponent {

  void inject(TenantSwitchActivity tenantSwitchActivity);
}
