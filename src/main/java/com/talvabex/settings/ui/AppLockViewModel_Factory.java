/*
 * Creates AppLockViewModel objects: get asks the held provider for an AppLockManager and passes it
 * to newInstance, which calls the view model constructor with it.
 */
package com.talvabex.settings.ui;

import com.talvabex.settings.manager.AppLockManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLockViewModel_Factory implements Factory<AppLockViewModel> {
  private final Provider<AppLockManager> lockManagerProvider;

  public AppLockViewModel_Factory(Provider<AppLockManager> lockManagerProvider) {
    this.lockManagerProvider = lockManagerProvider;
  }

  @Override
  public AppLockViewModel get() {
    return newInstance(lockManagerProvider.get());
  }

  public static AppLockViewModel_Factory create(Provider<AppLockManager> lockManagerProvider) {
    return new AppLockViewModel_Factory(lockManagerProvider);
  }

  /**
   * Lets callers that already hold an AppLockManager build the view model without any provider or
   * factory object.
   */
  public static AppLockViewModel newInstance(AppLockManager lockManager) {
    return new AppLockViewModel(lockManager);
  }
}
