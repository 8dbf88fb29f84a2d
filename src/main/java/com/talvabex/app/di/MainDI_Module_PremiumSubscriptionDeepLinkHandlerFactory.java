/*
 * Builds SubscriptionPremiumLinkHandler objects for Dagger through
 * MainDI.Module.premiumSubscriptionDeepLinkHandler. get() fetches a SessionManager from its
 * provider on each call and passes it with the module to the static method. create and the public
 * constructor produce the same factory.
 */
package com.talvabex.app.di;

import com.talvabex.app.deeplink.SubscriptionPremiumLinkHandler;
import com.talvabex.appcore.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDI_Module_PremiumSubscriptionDeepLinkHandlerFactory implements Factory<SubscriptionPremiumLinkHandler> {
  private final MainDI.Module module;

  private final Provider<SessionManager> sessionManagerProvider;

  public MainDI_Module_PremiumSubscriptionDeepLinkHandlerFactory(MainDI.Module module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SubscriptionPremiumLinkHandler get() {
    // A new lookup on the session provider happens per get(), so the handler is built with
    // whatever that provider returns at that moment.
    return premiumSubscriptionDeepLinkHandler(module, sessionManagerProvider.get());
  }

  public static MainDI_Module_PremiumSubscriptionDeepLinkHandlerFactory create(MainDI.Module module,
      Provider<SessionManager> sessionManagerProvider) {
    return new MainDI_Module_PremiumSubscriptionDeepLinkHandlerFactory(module, sessionManagerProvider);
  }

  public static SubscriptionPremiumLinkHandler premiumSubscriptionDeepLinkHandler(
      MainDI.Module instance, SessionManager sessionManager) {
    // A null return from the module is turned into a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.premiumSubscriptionDeepLinkHandler(sessionManager));
  }
}
