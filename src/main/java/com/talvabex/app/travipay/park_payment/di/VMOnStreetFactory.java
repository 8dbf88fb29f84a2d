/*
 * Lets the AndroidX ViewModelProvider create the three park-payment view models with their
 * dependencies. newInstance() takes the owning ParkPayActivity and asks its component for a
 * view-model subcomponent. create() then maps each requested class to the matching subcomponent
 * method.
 */
package com.talvabex.app.travipay.park_payment.di;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talvabex.app.travipay.park_payment.ParkPayActivity;
import com.talvabex.app.travipay.park_payment.ParkPaymentViewModel;
import com.talvabex.app.travipay.park_payment.ui.InAdvanceViewModel;
import com.talvabex.app.travipay.park_payment.ui.StartStopViewModel;
import com.talvabex.core.utils.Preconditions;

public class VMOnStreetFactory implements ViewModelProvider.Factory {
    /* This factory can only be created from ParkPayActivity */

    /*********************************************************************************
     *   STATIC INSTANCE CREATION                                                    *
     ********************************************************************************/

    private final OnStreetViewModelsSubcomponent component;

    /**
     * activity stays null for any other context, including a wrapper around a ParkPayActivity, and
     * the check then receives null together with the message below.
     */
    public static synchronized VMOnStreetFactory newInstance(Context context) {
        ParkPayActivity activity = null;
        if (context instanceof ParkPayActivity) {
            activity = (ParkPayActivity) context;
        }
        Preconditions.checkNotNull(activity,
                "VMOnStreetFactory can be initialized only from ParkPayActivity");

        // Each factory gets its own subcomponent, so ParkPaymentViewModel instances are shared
        // only among requests made through the same factory.
        ParkPayComponent component = (ParkPayComponent) activity.getActivityComponent();
        return new VMOnStreetFactory(component.viewModelsSubcomponent());
    }

    private VMOnStreetFactory(OnStreetViewModelsSubcomponent component) {
        this.component = component;
    }
    /********************************************************************************/

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Matching uses exact class equality, so a subclass of a listed view model is not
        // recognised and falls through to the exception.
        if (ParkPaymentViewModel.class.equals(modelClass)) {
            return (T) component.parkPaymentViewModel();
        }

        if (InAdvanceViewModel.class.equals(modelClass)) {
            return (T) component.inAdvanceViewModel();
        }

        if (StartStopViewModel.class.equals(modelClass)) {
            return (T) component.startStopViewModel();
        }

        // Any class not matched above ends here, for example a ViewModel from another feature
        // requested with this factory.
        throw new UnsupportedOperationException("Unrecognized ViewModel in factory -> " + modelClass.getName());
    }
}
