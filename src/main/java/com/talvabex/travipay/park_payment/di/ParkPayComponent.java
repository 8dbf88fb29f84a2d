/*
 * Declares the activity-scoped child component of the park payment graph, with one inject method
 * for each screen, dialog, progress view or button bar that needs its fields filled.
 * BaseActivityModule is its only module. Instances come from
 * ParkPayMortarComponent.provideParkPayComponent, which supplies the module. Callers then pass
 * themselves to the inject overload that matches their type.
 */
package com.talvabex.travipay.park_payment.di;

import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.travipay.park_payment.ParkPayActivity;
import com.talvabex.travipay.park_payment.PayGenericErrorDialog;
import com.talvabex.travipay.park_payment.dialogs.ParkPayConfirmProgressDialog;
import com.talvabex.travipay.park_payment.dialogs.ParkPayInitProgressDialog;
import com.talvabex.travipay.park_payment.dialogs.StartStopInitCircledProgressBar;
import com.talvabex.travipay.park_payment.dialogs.StopInfoProgressDialog;
import com.talvabex.travipay.park_payment.dialogs.StopProgressDialog;
import com.talvabex.travipay.park_payment.ui.ParkPayButtonBarNormal;
import com.talvabex.travipay.park_payment.ui.ParkPayButtonBrotchentaste;
import com.talvabex.travipay.park_payment.ui.ParkPayInAdvanceConfirmView;
import com.talvabex.travipay.park_payment.ui.ParkPayInAdvanceFormView;
import com.talvabex.travipay.park_payment.ui.ParkPayStartView;
import com.talvabex.travipay.park_payment.ui.ParkPayStopView;
import com.talvabex.travipay.park_payment.ui.ParkPayView;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {
        BaseActivityModule.class
})
public interface ParkPayComponent {
    // A new target type needs its own overload here, because the argument's static type selects
    // the injector; passing an object typed as a supertype skips the subtype's fields.
    void inject(StartStopInitCircledProgressBar target);
    void inject(ParkPayView target);
    void inject(ParkPayInitProgressDialog view);
    void inject(ParkPayConfirmProgressDialog view);
    void inject(ParkPayActivity activity);
    void inject(ParkPayInAdvanceFormView view);
    void inject(ParkPayStartView view);
    void inject(ParkPayInAdvanceConfirmView view);
    void inject(ParkPayStopView view);
    void inject(StopInfoProgressDialog view);
    void inject(StopProgressDialog view);
    void inject(ParkPayButtonBarNormal view);
    void inject(ParkPayButtonBrotchentaste view);
    void inject(PayGenericErrorDialog dialog);
}
