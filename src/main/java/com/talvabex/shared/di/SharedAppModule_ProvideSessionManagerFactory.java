/*
 * Dagger factory for SessionManager. get() resolves the Application and then the TraviPayService
 * and passes both to SharedAppModule.provideSessionManager. That method constructs a new
 * SessionManager on each call, and a null result is rejected with NullPointerException.
 */
package com.talvabex.shared.di;

import android.app.Application;

import com.talvabex.shared.profile.SessionManager;
import com.talvabex.shared.ws.TraviPayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedAppModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final SharedAppModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<TraviPayService> serviceProvider;

  public SharedAppModule_ProvideSessionManagerFactory(
      SharedAppModule module,
      Provider<Application> applicationProvider,
      Provider<TraviPayService> serviceProvider) {  
    // Checked only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SessionManager get() {  
    // No caching happens here, so two get() calls yield two distinct SessionManager objects.
    return Preconditions.checkNotNull(
        module.provideSessionManager(applicationProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionManager> create(
      SharedAppModule module,
      Provider<Application> applicationProvider,
      Provider<TraviPayService> serviceProvider) {  
    return new SharedAppModule_ProvideSessionManagerFactory(module, applicationProvider, serviceProvider);
  }

  /**
   * Builds a SessionManager from resolved arguments, without the null check.
   */
  public static SessionManager proxyProvideSessionManager(
      SharedAppModule instance, Application application, TraviPayService service) {  
    return instance.provideSessionManager(application, service);
  }
}
