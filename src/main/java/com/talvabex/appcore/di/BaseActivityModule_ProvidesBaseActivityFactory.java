/*
 * Exposes BaseActivityModule.providesBaseActivity as a Factory; get() forwards to the static
 * helper with the stored module.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvidesBaseActivityFactory implements Factory<BaseActivity> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvidesBaseActivityFactory(BaseActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    return providesBaseActivity(module);
  }

  public static BaseActivityModule_ProvidesBaseActivityFactory create(BaseActivityModule module) {
    return new BaseActivityModule_ProvidesBaseActivityFactory(module);
  }

  public static BaseActivity providesBaseActivity(BaseActivityModule instance) {
    // If the module was built with a null activity, this throws NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNullFromProvides(instance.providesBaseActivity());
  }
}
