/*
 * Supplies SubscriptionFreeLinkHandler from MainDI.Module, taking its SessionManager from an
 * injected provider. get() reads the provider and then calls the static method, which hands the
 * SessionManager to the module and throws NullPointerException if the module returns null.
 */
package com.talvabex.app.di;

import com.talvabex.app.deeplink.SubscriptionFreeLinkHandler;
import com.talvabex.appcore.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class MainDI_Module_FreeSubscriptionDeepLinkHandlerFactory implements Factory<SubscriptionFreeLinkHandler> {
  private final MainDI.Module module;

  private final Provider<SessionManager> sessionManagerProvider;

  public MainDI_Module_FreeSubscriptionDeepLinkHandlerFactory(MainDI.Module module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SubscriptionFreeLinkHandler get() {
    // The provider is read on every call, so a provider that builds new SessionManagers would give
    // each handler its own. No handler is cached here.
    return freeSubscriptionDeepLinkHandler(module, sessionManagerProvider.get());
  }

  public static MainDI_Module_FreeSubscriptionDeepLinkHandlerFactory create(MainDI.Module module,
      Provider<SessionManager> sessionManagerProvider) {
    return new MainDI_Module_FreeSubscriptionDeepLinkHandlerFactory(module, sessionManagerProvider);
  }

  public static SubscriptionFreeLinkHandler freeSubscriptionDeepLinkHandler(MainDI.Module instance,
      SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(instance.freeSubscriptionDeepLinkHandler(sessionManager));
  }
}
