/*
 * Builds AppLockManager objects on request: get asks the held Context provider for a Context and
 * passes it to newInstance, which calls the AppLockManager constructor with it.
 */
package com.talvabex.settings.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLockManager_Factory implements Factory<AppLockManager> {
  private final Provider<Context> contextProvider;

  public AppLockManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLockManager get() {
    // The Context is read from the provider on every call and never kept here.
    return newInstance(contextProvider.get());
  }

  public static AppLockManager_Factory create(Provider<Context> contextProvider) {
    return new AppLockManager_Factory(contextProvider);
  }

  public static AppLockManager newInstance(Context context) {
    return new AppLockManager(context);
  }
}
