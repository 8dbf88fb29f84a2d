/*
 * Copies an OkHttpClient and a TraviPayService from two Providers into a DebugProgressDialog's
 * client and service fields. injectMembers sets both, client first. The static methods set one
 * field each from a provider the caller passes.
 */
package com.talvabex.travipay.mock;

import com.talvabex.shared.ws.TraviPayService;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DebugProgressDialog_MembersInjector
    implements MembersInjector<DebugProgressDialog> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<TraviPayService> serviceProvider;

  public DebugProgressDialog_MembersInjector(
      Provider<OkHttpClient> clientProvider, Provider<TraviPayService> serviceProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider fails at the first
    // injection.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<DebugProgressDialog> create(
      Provider<OkHttpClient> clientProvider, Provider<TraviPayService> serviceProvider) {
    return new DebugProgressDialog_MembersInjector(clientProvider, serviceProvider);
  }

  @Override
  public void injectMembers(DebugProgressDialog instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.client = clientProvider.get();
    instance.service = serviceProvider.get();
  }

  /**
   * Uses the caller's provider, not the stored one, and does no null check on instance.
   */
  public static void injectClient(
      DebugProgressDialog instance, Provider<OkHttpClient> clientProvider) {
    instance.client = clientProvider.get();
  }

  public static void injectService(
      DebugProgressDialog instance, Provider<TraviPayService> serviceProvider) {
    instance.service = serviceProvider.get();
  }
}
