/*
 * Builds and holds the object graph for the garage payment screen. A Builder collects a
 * BaseActivityModule and an AppCoreComponent, both required, and the constructor wires every
 * provider once in initialize. The BaseActivity and the GaragePresenter are cached with
 * DoubleCheck, so one component hands the same instance to every target. The session manager,
 * token manager, analytics and Adjust cache are fetched from AppCoreComponent on each request and
 * checked for null. The inject methods write these into the fields of the activity, the pay view,
 * the ticket code view and the garage info dialog.
 */
package com.talvabex.app.travipay.garage_payment;

import com.talvabex.app.travipay.map.GarageInfoDialog;
import com.talvabex.app.travipay.map.GarageInfoDialog_MembersInjector;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.BaseActivityModule;
import com.talvabex.appcore.di.BaseActivityModule_ProvidesBaseActivityFactory;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGarageComponent implements GarageComponent {
    /**
     * These provider fields are assigned only in initialize, which the constructor calls, so they
     * are set before any inject method runs.
     */
    private Provider<AdjustParamsCache> adjustParamsCacheProvider;
    private Provider<Analytics> analyticsProvider;
    private Provider<GaragePresenter> garagePresenterProvider;
    private Provider<SessionManager> provideSessionManagerProvider;
    private Provider<BaseActivity> providesBaseActivityProvider;
    private Provider<TokenManager> tokenManagerProvider;
    /**
     * Kept because injectGaragePayActivity reads analytics and the Adjust cache straight from the
     * core component rather than through the providers.
     */
    private final AppCoreComponent appCoreComponent;
    private DaggerGarageComponent(BaseActivityModule baseActivityModuleParam,
                                  AppCoreComponent appCoreComponentParam) {
        this
                .appCoreComponent = appCoreComponentParam;
        initialize(baseActivityModuleParam, appCoreComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final BaseActivityModule baseActivityModuleParam,
                            final AppCoreComponent appCoreComponentParam) {
        // DoubleCheck memoizes the first result, so every later get returns the same BaseActivity
        // from the module.
        this.providesBaseActivityProvider = DoubleCheck
                .provider(BaseActivityModule_ProvidesBaseActivityFactory.create(baseActivityModuleParam));

        // These wrappers do no caching; each get asks AppCoreComponent again.
        this.provideSessionManagerProvider = new SessionManagerProvider(appCoreComponentParam);
        this.tokenManagerProvider = new TokenManagerProvider(appCoreComponentParam);
        this.analyticsProvider = new AnalyticsProvider(appCoreComponentParam);
        this.adjustParamsCacheProvider = new AdjustParamsCacheProvider(appCoreComponentParam);
        // Must come after the four providers above, because the factory receives those provider
        // objects as they are at this point; if it ran earlier it would receive nulls. DoubleCheck
        // makes the presenter a single instance per component.
        this.garagePresenterProvider = DoubleCheck
                .provider(GaragePresenter_Factory.create(this.providesBaseActivityProvider,
                        this.provideSessionManagerProvider, this.tokenManagerProvider,
                        this.analyticsProvider, this.adjustParamsCacheProvider));
    }

    @Override
    public void inject(final GaragePayView garagePayView) {
        injectGaragePayView(garagePayView);
    }

    @Override
    public void inject(final GaragePayActivity garagePayActivity) {
        injectGaragePayActivity(garagePayActivity);
    }

    @Override
    public void inject(final GarageInfoDialog garageInfoDialog) {
        injectGarageInfoDialog(garageInfoDialog);
    }

    @Override
    public void inject(final TicketCodeImprintView ticketCodeImprintView) {
        injectTicketCodeImprintView(ticketCodeImprintView);
    }

    private GaragePayView injectGaragePayView(final GaragePayView instance) {
        // The presenter comes from the cached provider, so the view and the activity share one
        // presenter.
        GaragePayView_MembersInjector.injectPresenter(instance, this.garagePresenterProvider.get());
        return instance;
    }

    private GaragePayActivity injectGaragePayActivity(final GaragePayActivity instance) {
        GaragePayActivity_MembersInjector.injectPresenter(instance,
                this.garagePresenterProvider.get());
        // Analytics and the Adjust cache come directly from the core component, and injection
        // fails if the core component returns null.
        GaragePayActivity_MembersInjector
                .injectAnalytics(instance, Preconditions
                        .checkNotNullFromComponent(this.appCoreComponent.analytics()));
        GaragePayActivity_MembersInjector.injectAdjustParamsCache(instance, Preconditions
                .checkNotNullFromComponent(this.appCoreComponent.adjustParamsCache()));
        return instance;
    }

    private GarageInfoDialog injectGarageInfoDialog(final GarageInfoDialog instance) {
        // The dialog receives the same cached BaseActivity as the other targets.
        GarageInfoDialog_MembersInjector
                .injectActivity(instance, this.providesBaseActivityProvider.get());
        return instance;
    }

    private TicketCodeImprintView injectTicketCodeImprintView(
            final TicketCodeImprintView instance) {
        // The ticket code view gets both the shared presenter and the shared activity.
        TicketCodeImprintView_MembersInjector
                .injectPresenter(instance, this.garagePresenterProvider.get());
        TicketCodeImprintView_MembersInjector
                .injectActivity(instance, this.providesBaseActivityProvider.get());
        return instance;
    }

    /**
     * Each setter rejects null at once. If a setter is called twice, the last value wins. build
     * checks that both values were supplied.
     */
    public static final class Builder {
        private AppCoreComponent
                appCoreComponent;
        private BaseActivityModule
                baseActivityModule;

        private Builder() {
        }

        public Builder baseActivityModule(final BaseActivityModule baseActivityModuleParam) {
            this.baseActivityModule = Preconditions.checkNotNull(baseActivityModuleParam);
            return this;
        }

        public Builder appCoreComponent(final AppCoreComponent appCoreComponentParam) {
            this.appCoreComponent = Preconditions.checkNotNull(appCoreComponentParam);
            return this;
        }

        /**
         * For example, builder().appCoreComponent(core).build() throws an IllegalStateException
         * whose message ends in "BaseActivityModule must be set". The module is checked before the
         * core component.
         */
        public GarageComponent build() {
            if (this.baseActivityModule == null) {
                throw new IllegalStateException(BaseActivityModule.class
                        .getCanonicalName() + " must be set");
            }
            if (this.appCoreComponent == null) {
                throw new IllegalStateException(AppCoreComponent.class
                        .getCanonicalName() + " must be set");
            }
            return new DaggerGarageComponent(this.baseActivityModule, this.appCoreComponent);
        }
    }

    /**
     * Each of these four provider classes wraps the core component and fetches its object on every
     * get. It throws if the core component returns null instead of passing the null on.
     */
    private static class AdjustParamsCacheProvider implements Provider<AdjustParamsCache> {
        private final AppCoreComponent appCoreComponent;

        AdjustParamsCacheProvider(final AppCoreComponent appCoreComponentParam) {
            this.appCoreComponent = appCoreComponentParam;
        }

        @Override
        public AdjustParamsCache get() {
            return Preconditions
                    .checkNotNullFromComponent(this.appCoreComponent.adjustParamsCache());
        }
    }

    private static class AnalyticsProvider implements Provider<Analytics> {
        private final AppCoreComponent appCoreComponent;

        AnalyticsProvider(final AppCoreComponent appCoreComponentParam) {
            this.appCoreComponent = appCoreComponentParam;
        }

        @Override
        public Analytics get() {
            return Preconditions.checkNotNullFromComponent(this.appCoreComponent.analytics());
        }
    }

    private static class TokenManagerProvider implements Provider<TokenManager> {
        private final AppCoreComponent appCoreComponent;

        TokenManagerProvider(final AppCoreComponent appCoreComponentParam) {
            this.appCoreComponent = appCoreComponentParam;
        }

        @Override
        public TokenManager get() {
            return Preconditions.checkNotNullFromComponent(this.appCoreComponent.tokenManager());
        }
    }

    private static class SessionManagerProvider implements Provider<SessionManager> {
        private final AppCoreComponent appCoreComponent;

        SessionManagerProvider(final AppCoreComponent appCoreComponentParam) {
            this.appCoreComponent = appCoreComponentParam;
        }

        @Override
        public SessionManager get() {
            return Preconditions
                    .checkNotNullFromComponent(this.appCoreComponent.provideSessionManager());
        }
    }
}
