/*
 * Dagger factory that builds a ProfileProvider by handing the module the ProfileService obtained
 * from its provider.
 */
package com.talvabex.travipay.di;

import com.talvabex.shared.ws.ProfileService;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravipayAppModule_ProfileProviderFactory implements Factory<ProfileProvider> {
  private final TravipayAppModule module;
  private final Provider<ProfileService> profileServiceProvider;

  public TravipayAppModule_ProfileProviderFactory(
      TravipayAppModule module, 
      Provider<ProfileService> profileServiceProvider) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public ProfileProvider get() {  
    // The service is fetched and the module method runs on every call; checkNotNull turns a null
    // return into a NullPointerException that carries the message shown.
    return Preconditions.checkNotNull(
        module.profileProvider(profileServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileProvider> create(
      TravipayAppModule module, 
      Provider<ProfileService> profileServiceProvider) {  
    return new TravipayAppModule_ProfileProviderFactory(module, profileServiceProvider);
  }
}
