/*
 * Hands the module's Application to a Dagger graph; get and the static application helper both end
 * in the module's application method, which is called again on each request.
 */
package com.talvabex.appcore.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCoreModule_ApplicationFactory implements Factory<Application> {
  private final AppCoreModule module;

  public AppCoreModule_ApplicationFactory(AppCoreModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application(module);
  }

  public static AppCoreModule_ApplicationFactory create(AppCoreModule module) {
    return new AppCoreModule_ApplicationFactory(module);
  }

  public static Application application(AppCoreModule instance) {
    // A null from the module fails here with a NullPointerException instead of reaching
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
