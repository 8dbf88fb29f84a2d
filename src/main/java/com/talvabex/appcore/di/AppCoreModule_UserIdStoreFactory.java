/*
 * Exposes AppCoreModule.userIdStore as a Factory that needs only the module; get() forwards to the
 * static userIdStore.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.storage.UserIdStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCoreModule_UserIdStoreFactory implements Factory<UserIdStore> {
  private final AppCoreModule module;

  public AppCoreModule_UserIdStoreFactory(AppCoreModule module) {
    this.module = module;
  }

  @Override
  public UserIdStore get() {
    return userIdStore(module);
  }

  public static AppCoreModule_UserIdStoreFactory create(AppCoreModule module) {
    return new AppCoreModule_UserIdStoreFactory(module);
  }

  public static UserIdStore userIdStore(AppCoreModule instance) {
    // The module method runs on each call, and a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.userIdStore());
  }
}
