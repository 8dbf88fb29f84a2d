/*
 * Activity-scoped Dagger graph for the delete account screen; it takes its bindings from
 * AppCoreComponent plus BaseActivityModule.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.BaseActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppCoreComponent.class, modules = BaseActivityModule.class)
public interface DeleteAccountComponent {
  void inject(DeleteAccountActivity activity);
}
