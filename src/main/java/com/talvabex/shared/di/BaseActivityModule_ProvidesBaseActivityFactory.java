/*
 * Dagger factory that supplies the BaseActivity held by a BaseActivityModule and refuses a null
 * result.
 */
package com.talvabex.shared.di;

import com.talvabex.shared.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvidesBaseActivityFactory implements Factory<BaseActivity> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvidesBaseActivityFactory(BaseActivityModule module) {  
    // Checked only when assertions are enabled; otherwise a null module surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseActivity get() {  
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providesBaseActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseActivity> create(BaseActivityModule module) {  
    return new BaseActivityModule_ProvidesBaseActivityFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get() applies.
   */
  public static BaseActivity proxyProvidesBaseActivity(BaseActivityModule instance) {  
    return instance.providesBaseActivity();
  }
}
