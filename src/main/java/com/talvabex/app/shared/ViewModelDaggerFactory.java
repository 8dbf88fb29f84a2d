/*
 * Supplies the app's view models to ViewModelProvider from the application's
 * ViewModelsSubcomponent, picking the accessor by the requested class. newInstance takes the
 * subcomponent from MyApplication's current app component. create then checks the requested class
 * against each known view model in turn, and an unlisted class ends in an exception. The factory
 * holds no state besides that subcomponent.
 */
package com.talvabex.app.shared;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talvabex.app.MainViewModel;
import com.talvabex.app.di.ViewModelsSubcomponent;
import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.activity.voucher.VoucherViewModel;
import com.talvabex.app.travipay.fines.FineAnnulmentViewModel;
import com.talvabex.app.travipay.garage_payment.GarageViewModel;
import com.talvabex.app.travipay.gdpr.ConsentViewModel;
import com.talvabex.app.travipay.gdpr.DeleteAccountViewModel;
import com.talvabex.app.travipay.map.MapViewModel;
import com.talvabex.app.travipay.map.account_switch.AccountSwitchViewModel;
import com.talvabex.app.travipay.survey.SurveyViewModel;
import com.talvabex.app.travipay.transactions.TransactionsViewModel;

/**
 * Builds the app's view models from the application's Dagger graph (AppComponent's
 * ViewModelsSubcomponent). Each factory has its own subcomponent.
 */
public class ViewModelDaggerFactory implements ViewModelProvider.Factory {

    private final ViewModelsSubcomponent component;

    /**
     * MyApplication.getInstance() casts the running Application, so this works only where the
     * Application is MyApplication. component() builds the app component on first use and again
     * after clearComponent(), so factories made before and after a clear draw from different
     * graphs.
     */
    public static ViewModelDaggerFactory newInstance() {
        return new ViewModelDaggerFactory(MyApplication.getInstance().component().viewModelsSubcomponent());
    }

    private ViewModelDaggerFactory(ViewModelsSubcomponent component) {
        this.component = component;
    }

    /**
     * Each cast returns the type its branch has just matched. ViewModelProvider calls create only
     * when its store holds no instance for the key, so each accessor is reached once per store and
     * key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Matching is by exact class, so a subclass of a listed view model falls through to the
        // exception.
        if (GarageViewModel.class.equals(modelClass)) {
            return (T) component.garageViewModel();
        }
        if (MapViewModel.class.equals(modelClass)) {
            return (T) component.mapViewModel();
        }
        if (MainViewModel.class.equals(modelClass)) {
            return (T) component.mainViewModel();
        }
        if (AccountSwitchViewModel.class.equals(modelClass)) {
            return (T) component.accountSwitchViewModel();
        }
        if (DeleteAccountViewModel.class.equals(modelClass)) {
            return (T) component.deleteAccountViewModel();
        }
        if (TransactionsViewModel.class.equals(modelClass)) {
            return (T) component.transactionsViewModel();
        }
        if (SurveyViewModel.class.equals(modelClass)) {
            return (T) component.surveyViewModel();
        }
        if (VoucherViewModel.class.equals(modelClass)) {
            return (T) component.voucherViewModel();
        }
        if (FineAnnulmentViewModel.class.equals(modelClass)) {
            return (T) component.fineAnnulmentViewModel();
        }
        if (ConsentViewModel.class.equals(modelClass)) {
            return (T) component.consentViewModel();
        }

        // Any view model without a branch here lands in this exception, so a new one needs both an
        // accessor on the subcomponent and a branch above.
        throw new UnsupportedOperationException("Unrecognized ViewModel in factory -> " + modelClass.getName());
    }
}
