/*
 * Declares a Dagger subcomponent, scoped with ViewModelScope, that exposes ten view model types as
 * provision methods; callers get a view model by calling its method on a subcomponent instance.
 * Because no modules are listed, each type must be obtainable through constructor injection or
 * bindings inherited from the parent component. Any binding annotated with ViewModelScope resolves
 * to one instance per subcomponent instance.
 */
package com.talvabex.app.di;

import com.talvabex.app.MainViewModel;
import com.talvabex.app.travipay.activity.voucher.VoucherViewModel;
import com.talvabex.app.travipay.fines.FineAnnulmentViewModel;
import com.talvabex.app.travipay.garage_payment.GarageViewModel;
import com.talvabex.app.travipay.gdpr.ConsentViewModel;
import com.talvabex.app.travipay.gdpr.DeleteAccountViewModel;
import com.talvabex.app.travipay.map.MapViewModel;
import com.talvabex.app.travipay.map.account_switch.AccountSwitchViewModel;
import com.talvabex.app.travipay.survey.SurveyViewModel;
import com.talvabex.app.travipay.transactions.TransactionsViewModel;

import dagger.Subcomponent;

@ViewModelScope
@Subcomponent
public interface ViewModelsSubcomponent {

    GarageViewModel garageViewModel();

    MapViewModel mapViewModel();

    MainViewModel mainViewModel();

    AccountSwitchViewModel accountSwitchViewModel();

    DeleteAccountViewModel deleteAccountViewModel();

    TransactionsViewModel transactionsViewModel();

    SurveyViewModel surveyViewModel();

    VoucherViewModel voucherViewModel();

    FineAnnulmentViewModel fineAnnulmentViewModel();

    ConsentViewModel consentViewModel();
}
