/*
 * Declares the activity-scoped park-payment graph. OnStreetDataModule supplies the repo and
 * analytics helper, and everything else comes from methods exposed by AppComponent, which must be
 * passed to the builder.
 */
package com.talvabex.app.travipay.park_payment.di;

import com.talvabex.app.di.AppComponent;
import com.talvabex.app.travipay.park_payment.LicensePlateSelectionBottomSheet;
import com.talvabex.app.travipay.park_payment.ParkPayActivity;
import com.talvabex.app.travipay.park_payment.ui.InAdvanceConfirmFragment;
import com.talvabex.app.travipay.park_payment.ui.InAdvanceInitFragment;
import com.talvabex.app.travipay.park_payment.ui.InAdvanceSCAFragment;
import com.talvabex.app.travipay.park_payment.ui.ParkPayView;
import com.talvabex.app.travipay.park_payment.ui.ParkingDiscConfirmFragment;
import com.talvabex.app.travipay.park_payment.ui.ParkingDiscInitFragment;
import com.talvabex.app.travipay.park_payment.ui.StartStopFragment;
import com.talvabex.appcore.di.ActivityScope;

import dagger.Component;

@Component(
    modules = {OnStreetDataModule.class},
    dependencies = {AppComponent.class}
)
@ActivityScope
public interface ParkPayComponent {
    // Only the activity, InAdvanceSCAFragment and LicensePlateSelectionBottomSheet actually
    // receive members in the implementation; the other inject methods leave their target
    // untouched.
    void inject(ParkPayActivity activity);
    void inject(ParkPayView view);
    void inject(ParkingDiscConfirmFragment fragment);
    void inject(ParkingDiscInitFragment fragment);
    void inject(InAdvanceInitFragment fragment);
    void inject(InAdvanceConfirmFragment fragment);
    void inject(StartStopFragment fragment);
    void inject(InAdvanceSCAFragment fragment);

    void inject(LicensePlateSelectionBottomSheet instance);

    // Each call yields a separate view-model subcomponent, which VMOnStreetFactory obtains once
    // per factory.
    OnStreetViewModelsSubcomponent viewModelsSubcomponent();
}
