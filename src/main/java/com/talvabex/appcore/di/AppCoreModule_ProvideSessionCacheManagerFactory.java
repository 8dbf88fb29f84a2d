/*
 * Wraps AppCoreModule.provideSessionCacheManager as a Factory with no dependencies of its own, so
 * get() only asks the module for a SessionCacheManager.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.session.SessionCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCoreModule_ProvideSessionCacheManagerFactory implements Factory<SessionCacheManager> {
  private final AppCoreModule module;

  public AppCoreModule_ProvideSessionCacheManagerFactory(AppCoreModule module) {
    this.module = module;
  }

  @Override
  public SessionCacheManager get() {
    return provideSessionCacheManager(module);
  }

  public static AppCoreModule_ProvideSessionCacheManagerFactory create(AppCoreModule module) {
    return new AppCoreModule_ProvideSessionCacheManagerFactory(module);
  }

  public static SessionCacheManager provideSessionCacheManager(AppCoreModule instance) {
    // Each call runs the module method again, and a null result raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionCacheManager());
  }
}
