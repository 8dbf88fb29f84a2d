/*
 * Builds a PoiProvider for a Dagger graph from the Application, the PublicService and the
 * SessionManager. The three providers are stored at construction. get resolves them in that order
 * and passes the results through the static poiProvider helper to the module method. Which
 * Application provider is used is decided by whoever calls create or the constructor.
 */
package com.talvabex.appcore.di;

import android.app.Application;

import com.talvabex.appcore.providers.PoiProvider;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.core.services.PublicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_PoiProviderFactory implements Factory<PoiProvider> {
  private final AppCoreModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PublicService> publicServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AppCoreModule_PoiProviderFactory(AppCoreModule module,
      Provider<Application> applicationProvider, Provider<PublicService> publicServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.publicServiceProvider = publicServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public PoiProvider get() {
    // A provider that throws aborts the build before any later provider is asked or the module is
    // called.
    return poiProvider(module, applicationProvider.get(), publicServiceProvider.get(), sessionManagerProvider.get());
  }

  public static AppCoreModule_PoiProviderFactory create(AppCoreModule module,
      Provider<Application> applicationProvider, Provider<PublicService> publicServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AppCoreModule_PoiProviderFactory(module, applicationProvider, publicServiceProvider, sessionManagerProvider);
  }

  public static PoiProvider poiProvider(AppCoreModule instance, Application application,
      PublicService publicService, SessionManager sessionManager) {
    // A null from the module surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.poiProvider(application, publicService, sessionManager));
  }
}
