/*
 * Builds ServerSettingsManager instances for Dagger. get() constructs one with the Application
 * from its provider, then passes it through the members injector, which sets the service field.
 * Constructor injection must come first because that field can only be filled on an existing
 * instance.
 */
package com.talvabex.travipay.managers;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServerSettingsManager_Factory
        implements Factory<ServerSettingsManager> {
  private final MembersInjector<ServerSettingsManager> serverSettingsManagerMembersInjector;

  private final Provider<Application> applicationProvider;

  public ServerSettingsManager_Factory(
      MembersInjector<ServerSettingsManager> serverSettingsManagerMembersInjector,
      Provider<Application> applicationProvider) {
    // These asserts reject null arguments only when Java assertions are enabled.
    assert serverSettingsManagerMembersInjector != null;
    this.serverSettingsManagerMembersInjector = serverSettingsManagerMembersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ServerSettingsManager get() {
    // Each call constructs a new instance and returns it after injection.
    return MembersInjectors.injectMembers(
        serverSettingsManagerMembersInjector, new ServerSettingsManager(applicationProvider.get()));
  }

  public static Factory<ServerSettingsManager> create(
      MembersInjector<ServerSettingsManager> serverSettingsManagerMembersInjector,
      Provider<Application> applicationProvider) {
    return new ServerSettingsManager_Factory(
        serverSettingsManagerMembersInjector, applicationProvider);
  }
}
