/*
 * Declares the activity-scoped subcomponent, which has no modules of its own; its inject methods
 * fill the @Inject fields of the garage dialogs, view and activity.
 */
package com.talvabex.travipay.garage_payment;

import com.talvabex.shared.di.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(
    modules = {
    }
)
public interface GarageComponent {

    void inject(GarageInitProgressDialog garageInitProgressDialog);
    void inject(GarageStatusProgressDialog garageStatusProgressDialog);
    void inject(GaragePayView garagePayView);
    void inject(GaragePayActivity payGarageActivity);

}
