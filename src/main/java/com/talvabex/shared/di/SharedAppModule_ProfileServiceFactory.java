/*
 * Dagger factory for ProfileService. Each get() takes the Retrofit from its provider, has
 * SharedAppModule.profileService create the interface from it, and rejects a null result.
 */
package com.talvabex.shared.di;

import com.talvabex.shared.ws.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SharedAppModule_ProfileServiceFactory implements Factory<ProfileService> {
  private final SharedAppModule module;
  private final Provider<Retrofit> retrofitProvider;

  public SharedAppModule_ProfileServiceFactory(
      SharedAppModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {  
    // retrofit.create is called on each get(), so repeated calls yield separate proxy objects.
    return Preconditions.checkNotNull(
        module.profileService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileService> create(
      SharedAppModule module, Provider<Retrofit> retrofitProvider) {  
    return new SharedAppModule_ProfileServiceFactory(module, retrofitProvider);
  }
}
