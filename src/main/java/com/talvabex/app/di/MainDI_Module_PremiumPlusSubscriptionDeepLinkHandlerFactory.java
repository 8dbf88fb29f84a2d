/*
 * Supplies SubscriptionPremiumPlusLinkHandler instances to Dagger by delegating to
 * MainDI.Module.premiumPlusSubscriptionDeepLinkHandler. Each get() call pulls a SessionManager
 * from the injected provider and hands it, together with the stored module, to the static helper.
 * The helper can also be called directly when a SessionManager is already at hand.
 */
package com.talvabex.app.di;

import com.talvabex.app.deeplink.SubscriptionPremiumPlusLinkHandler;
import com.talvabex.appcore.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDI_Module_PremiumPlusSubscriptionDeepLinkHandlerFactory implements Factory<SubscriptionPremiumPlusLinkHandler> {
  private final MainDI.Module module;

  private final Provider<SessionManager> sessionManagerProvider;

  public MainDI_Module_PremiumPlusSubscriptionDeepLinkHandlerFactory(MainDI.Module module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SubscriptionPremiumPlusLinkHandler get() {
    // The session manager is resolved on every call, so whether it is shared is decided by its
    // provider, not by this factory.
    return premiumPlusSubscriptionDeepLinkHandler(module, sessionManagerProvider.get());
  }

  public static MainDI_Module_PremiumPlusSubscriptionDeepLinkHandlerFactory create(
      MainDI.Module module, Provider<SessionManager> sessionManagerProvider) {
    return new MainDI_Module_PremiumPlusSubscriptionDeepLinkHandlerFactory(module, sessionManagerProvider);
  }

  public static SubscriptionPremiumPlusLinkHandler premiumPlusSubscriptionDeepLinkHandler(
      MainDI.Module instance, SessionManager sessionManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null handler never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.premiumPlusSubscriptionDeepLinkHandler(sessionManager));
  }
}
