/*
 * Declares the Dagger module and component for the main screen's deeplink handling. Module keeps
 * the Activity it was built with and offers activity-scoped providers for seven deeplink handlers,
 * plus a DeeplinkHandlerClient that takes all seven. Component depends on AppComponent for
 * app-wide objects such as SessionManager and exposes two inject targets.
 */
package com.talvabex.app.di;

import android.app.Activity;

import com.talvabex.app.MainActivity;
import com.talvabex.app.deeplink.ActivationDeeplinkHandler;
import com.talvabex.app.deeplink.DeeplinkHandlerClient;
import com.talvabex.app.deeplink.EmailDeeplinkHandler;
import com.talvabex.app.deeplink.ProfileDeeplinkHandler;
import com.talvabex.app.deeplink.SubscriptionFreeLinkHandler;
import com.talvabex.app.deeplink.SubscriptionPremiumLinkHandler;
import com.talvabex.app.deeplink.SubscriptionPremiumPlusLinkHandler;
import com.talvabex.app.deeplink.VoucherHistoryDeeplinkHandler;
import com.talvabex.app.travipay.widgets.ServerInfoProgressDialog;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.session.SessionManager;

import dagger.Provides;

public final class MainDI {
    @dagger.Module
    public static class Module {
        /**
         * Passed only to the DeeplinkHandlerClient constructor, so a client built from this module
         * is tied to the Activity given here.
         */
        private final Activity activity;

        public Module(Activity activity) {
            this.activity = activity;
        }

        @Provides
        @ActivityScope
        public EmailDeeplinkHandler emailDeeplinkHandler() {
            return new EmailDeeplinkHandler();
        }

        @Provides
        @ActivityScope
        public ActivationDeeplinkHandler activationDeeplinkHandler() {
            return new ActivationDeeplinkHandler();
        }

        /**
         * The three subscription handlers take SessionManager as a parameter. This module does not
         * provide SessionManager, so Dagger satisfies it from the AppComponent dependency.
         */
        @Provides
        @ActivityScope
        public SubscriptionFreeLinkHandler freeSubscriptionDeepLinkHandler(SessionManager sessionManager) {
            return new SubscriptionFreeLinkHandler(sessionManager);
        }

        @Provides
        @ActivityScope
        public SubscriptionPremiumLinkHandler premiumSubscriptionDeepLinkHandler(SessionManager sessionManager) {
            return new SubscriptionPremiumLinkHandler(sessionManager);
        }

        @Provides
        @ActivityScope
        public SubscriptionPremiumPlusLinkHandler premiumPlusSubscriptionDeepLinkHandler(SessionManager sessionManager) {
            return new SubscriptionPremiumPlusLinkHandler(sessionManager);
        }

        @Provides
        @ActivityScope
        public ProfileDeeplinkHandler profileDeeplinkHandler() {
            return new ProfileDeeplinkHandler();
        }

        @Provides
        @ActivityScope
        public VoucherHistoryDeeplinkHandler voucherHistoryDeeplinkHandler() {
            return new VoucherHistoryDeeplinkHandler();
        }

        /**
         * Registers the handlers on a new client in a fixed order, email first and voucher history
         * last, using the chained return of registerHandler. Taking the handlers as parameters
         * lets Dagger pass the same scoped instances it holds for this component.
         */
        @Provides
        @ActivityScope
        public DeeplinkHandlerClient deeplinkHandlerExecutor(
                EmailDeeplinkHandler emailDeeplinkHandler,
                ActivationDeeplinkHandler activationDeeplinkHandler,
                SubscriptionFreeLinkHandler freeSubscriptionDeepLinkHandler,
                SubscriptionPremiumLinkHandler premiumSubscriptionDeepLinkHandler,
                SubscriptionPremiumPlusLinkHandler premiumPlusSubscriptionDeepLinkHandler,
                ProfileDeeplinkHandler profileDeeplinkHandler,
                VoucherHistoryDeeplinkHandler voucherHistoryDeeplinkHandler
                ) {
            return new DeeplinkHandlerClient(activity)
                    .registerHandler(emailDeeplinkHandler)
                    .registerHandler(activationDeeplinkHandler)
                    .registerHandler(freeSubscriptionDeepLinkHandler)
                    .registerHandler(premiumSubscriptionDeepLinkHandler)
                    .registerHandler(premiumPlusSubscriptionDeepLinkHandler)
                    .registerHandler(profileDeeplinkHandler)
                    .registerHandler(voucherHistoryDeeplinkHandler);
        }
    }

    /**
     * ActivityScope here ties the module's ActivityScope bindings to one instance per built
     * component. The two inject methods fill the marked fields of the object passed in and return
     * nothing.
     */
    @ActivityScope
    @dagger.Component(
            dependencies = AppComponent.class,
            modules = Module.class
    )
    public interface Component {
        void inject(MainActivity mainActivity);
        void inject(ServerInfoProgressDialog dialog);
    }
}
