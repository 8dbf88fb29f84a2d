/*
 * Fills the garage service provider field of GarageStatusInfoProgressDialog from AppCoreComponent.
 * The Builder requires the core component. Each inject call asks the core component again and
 * caches nothing here.
 */
package com.talvabex.app.travipay.garage_payment;

import com.talvabex.appcore.di.AppCoreComponent;

import dagger.internal.Preconditions;

public final class DaggerGarageStatusInfoProgressDialog_Component
        implements GarageStatusInfoProgressDialog.Component {
    private final AppCoreComponent appCoreComponent;

    private DaggerGarageStatusInfoProgressDialog_Component(
            final AppCoreComponent appCoreComponentParam) {
        this
                .appCoreComponent = appCoreComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(final GarageStatusInfoProgressDialog garageStatusInfoProgressDialog) {
        injectGarageStatusInfoProgressDialog(garageStatusInfoProgressDialog);
    }

    private GarageStatusInfoProgressDialog injectGarageStatusInfoProgressDialog(
            final GarageStatusInfoProgressDialog instance) {
        // Injection fails rather than storing null when the core component returns no garage
        // service provider.
        GarageStatusInfoProgressDialog_MembersInjector
                .injectGarageServiceProvider(instance, Preconditions
                        .checkNotNullFromComponent(this.appCoreComponent.garageServiceProvider()));
        return instance;
    }

    public static final class Builder {
        private AppCoreComponent
                appCoreComponent;

        private Builder() {
        }

        /**
         * Null is rejected here, so build only fails when this setter was never called.
         */
        public Builder appCoreComponent(final AppCoreComponent appCoreComponentParam) {
            this.appCoreComponent = Preconditions.checkNotNull(appCoreComponentParam);
            return this;
        }

        /**
         * Throws an IllegalStateException naming AppCoreComponent if no core component was set.
         */
        public GarageStatusInfoProgressDialog.Component build() {
            if (this.appCoreComponent == null) {
                throw new IllegalStateException(AppCoreComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerGarageStatusInfoProgressDialog_Component(this.appCoreComponent);
        }
    }
}
