/*
 * Fills ServerSettingsManager's service field after construction. It wraps the TraviPayService
 * provider in DoubleCheck.lazy, so the service is obtained on the first get() and the same
 * instance is returned afterwards.
 */
package com.talvabex.travipay.managers;

import com.talvabex.shared.ws.TraviPayService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ServerSettingsManager_MembersInjector
        implements MembersInjector<ServerSettingsManager> {
  private final Provider<TraviPayService> serviceProvider;

  public ServerSettingsManager_MembersInjector(Provider<TraviPayService> serviceProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ServerSettingsManager> create(
      Provider<TraviPayService> serviceProvider) {
    return new ServerSettingsManager_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ServerSettingsManager instance) {
    // A null instance is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = DoubleCheck.lazy(serviceProvider);

  }

  /**
   * Static form of the same field injection, without the null check.
   */
  public static void injectService(ServerSettingsManager instance,
      Provider<TraviPayService> serviceProvider) {
    instance.service = DoubleCheck.lazy(serviceProvider);
  }
}
