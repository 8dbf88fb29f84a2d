/*
 * Supplies the DeeplinkHandlerClient to Dagger by pulling one handler from each of seven providers
 * and passing them to MainDI.Module.deeplinkHandlerExecutor. create() and the constructor only
 * store the module and the providers. The work happens in get(), which resolves every provider in
 * parameter order and then calls the static deeplinkHandlerExecutor, where a null result from the
 * module throws NullPointerException. The factory keeps no result, so repeated get() calls build
 * new clients; any sharing of handlers or client comes from the providers it is given.
 */
package com.talvabex.app.di;

import com.talvabex.app.deeplink.ActivationDeeplinkHandler;
import com.talvabex.app.deeplink.DeeplinkHandlerClient;
import com.talvabex.app.deeplink.EmailDeeplinkHandler;
import com.talvabex.app.deeplink.ProfileDeeplinkHandler;
import com.talvabex.app.deeplink.SubscriptionFreeLinkHandler;
import com.talvabex.app.deeplink.SubscriptionPremiumLinkHandler;
import com.talvabex.app.deeplink.SubscriptionPremiumPlusLinkHandler;
import com.talvabex.app.deeplink.VoucherHistoryDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class MainDI_Module_DeeplinkHandlerExecutorFactory implements Factory<DeeplinkHandlerClient> {
  private final MainDI.Module module;

  /**
   * Each provider field matches one module parameter. All seven handler types differ, so passing
   * providers in the wrong slots fails to compile rather than mixing up handlers.
   */
  private final Provider<EmailDeeplinkHandler> emailHandlerProvider;

  private final Provider<ActivationDeeplinkHandler> activationHandlerProvider;

  private final Provider<SubscriptionFreeLinkHandler> subscriptionFreeLinkHandlerProvider;

  private final Provider<SubscriptionPremiumLinkHandler> subscriptionPremiumLinkHandlerProvider;

  private final Provider<SubscriptionPremiumPlusLinkHandler> subscriptionPremiumPlusLinkHandlerProvider;

  private final Provider<ProfileDeeplinkHandler> profileDeeplinkHandlerProvider;

  private final Provider<VoucherHistoryDeeplinkHandler> voucherHistoryDeeplinkHandlerProvider;

  public MainDI_Module_DeeplinkHandlerExecutorFactory(MainDI.Module module,
      Provider<EmailDeeplinkHandler> emailHandlerProvider,
      Provider<ActivationDeeplinkHandler> activationHandlerProvider,
      Provider<SubscriptionFreeLinkHandler> subscriptionFreeLinkHandlerProvider,
      Provider<SubscriptionPremiumLinkHandler> subscriptionPremiumLinkHandlerProvider,
      Provider<SubscriptionPremiumPlusLinkHandler> subscriptionPremiumPlusLinkHandlerProvider,
      Provider<ProfileDeeplinkHandler> profileDeeplinkHandlerProvider,
      Provider<VoucherHistoryDeeplinkHandler> voucherHistoryDeeplinkHandlerProvider) {
    this.module = module;
    this.emailHandlerProvider = emailHandlerProvider;
    this.activationHandlerProvider = activationHandlerProvider;
    this.subscriptionFreeLinkHandlerProvider = subscriptionFreeLinkHandlerProvider;
    this.subscriptionPremiumLinkHandlerProvider = subscriptionPremiumLinkHandlerProvider;
    this.subscriptionPremiumPlusLinkHandlerProvider = subscriptionPremiumPlusLinkHandlerProvider;
    this.profileDeeplinkHandlerProvider = profileDeeplinkHandlerProvider;
    this.voucherHistoryDeeplinkHandlerProvider = voucherHistoryDeeplinkHandlerProvider;
  }

  /**
   * Calls get() on all seven providers before the module method runs, so the handlers are built,
   * or fetched if the providers cache, from email first to voucher history last. An exception from
   * any provider aborts before the client exists.
   */
  @Override
  public DeeplinkHandlerClient get() {
    return deeplinkHandlerExecutor(module, emailHandlerProvider.get(), activationHandlerProvider.get(), subscriptionFreeLinkHandlerProvider.get(), subscriptionPremiumLinkHandlerProvider.get(), subscriptionPremiumPlusLinkHandlerProvider.get(), profileDeeplinkHandlerProvider.get(), voucherHistoryDeeplinkHandlerProvider.get());
  }

  /**
   * Does no validation. A null provider passed here surfaces as NullPointerException only when
   * get() is later called.
   */
  public static MainDI_Module_DeeplinkHandlerExecutorFactory create(MainDI.Module module,
      Provider<EmailDeeplinkHandler> emailHandlerProvider,
      Provider<ActivationDeeplinkHandler> activationHandlerProvider,
      Provider<SubscriptionFreeLinkHandler> subscriptionFreeLinkHandlerProvider,
      Provider<SubscriptionPremiumLinkHandler> subscriptionPremiumLinkHandlerProvider,
      Provider<SubscriptionPremiumPlusLinkHandler> subscriptionPremiumPlusLinkHandlerProvider,
      Provider<ProfileDeeplinkHandler> profileDeeplinkHandlerProvider,
      Provider<VoucherHistoryDeeplinkHandler> voucherHistoryDeeplinkHandlerProvider) {
    return new MainDI_Module_DeeplinkHandlerExecutorFactory(module, emailHandlerProvider, activationHandlerProvider, subscriptionFreeLinkHandlerProvider, subscriptionPremiumLinkHandlerProvider, subscriptionPremiumPlusLinkHandlerProvider, profileDeeplinkHandlerProvider, voucherHistoryDeeplinkHandlerProvider);
  }

  /**
   * Static, so callers that already hold the handlers can build the client without a Factory
   * instance. It adds only the null check on the module's return value.
   */
  public static DeeplinkHandlerClient deeplinkHandlerExecutor(MainDI.Module instance,
      EmailDeeplinkHandler emailHandler, ActivationDeeplinkHandler activationHandler,
      SubscriptionFreeLinkHandler subscriptionFreeLinkHandler,
      SubscriptionPremiumLinkHandler subscriptionPremiumLinkHandler,
      SubscriptionPremiumPlusLinkHandler subscriptionPremiumPlusLinkHandler,
      ProfileDeeplinkHandler profileDeeplinkHandler,
      VoucherHistoryDeeplinkHandler voucherHistoryDeeplinkHandler) {
    return Preconditions.checkNotNullFromProvides(instance.deeplinkHandlerExecutor(emailHandler, activationHandler, subscriptionFreeLinkHandler, subscriptionPremiumLinkHandler, subscriptionPremiumPlusLinkHandler, profileDeeplinkHandler, voucherHistoryDeeplinkHandler));
  }
}
