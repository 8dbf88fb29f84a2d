/*
 * Declares an activity-scoped injection graph built on AppCoreComponent and BaseActivityModule,
 * with one inject method per target type that fills that type's @Inject fields.
 */
package com.talvabex.app.travipay.garage_payment;

import com.talvabex.app.travipay.map.GarageInfoDialog;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.BaseActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = {
        AppCoreComponent.class
}, modules = {
        BaseActivityModule.class,
})
public interface GarageComponent {


    void inject(GaragePayActivity activity);

    void inject(GaragePayView view);

    void inject(TicketCodeImprintView ticketCodeImprintView);

    void inject(GarageInfoDialog garageInfoDialog);
}
