/*
 * Supplies the Context that SettingsModule provides to the settings component. get() resolves the
 * Application from its provider on each call and passes it, with the stored module, to the static
 * provideContext$settings_release. That method calls the module and fails if the result is null.
 * create only wraps the inputs, so no Application is fetched until get() runs.
 */
package com.talvabex.settings.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideContext$settings_releaseFactory implements Factory<Context> {
  private final SettingsModule module;

  private final Provider<Application> applicationProvider;

  public SettingsModule_ProvideContext$settings_releaseFactory(SettingsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext$settings_release(module, applicationProvider.get());
  }

  public static SettingsModule_ProvideContext$settings_releaseFactory create(SettingsModule module,
      Provider<Application> applicationProvider) {
    return new SettingsModule_ProvideContext$settings_releaseFactory(module, applicationProvider);
  }

  public static Context provideContext$settings_release(SettingsModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext$settings_release(application));
  }
}
