/*
 * Forwards profile calls to ProfileService and turns most retrofit Responses into WsWrapper
 * results through MyTransformer. extendedProfile and countries are passed through raw. When the
 * server answers 403, MyTransformer posts a LogoutEvent on the action bus, and that event closes
 * the activity and opens the login screen. removePaymentOption contacts the server only for one
 * payment type and confirms the others locally.
 */
package com.talvabex.travipay.providers;

import android.content.Intent;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.bus.ActivityActionEvent;
import com.talvabex.shared.bus.RxBusRepository;
import com.talvabex.shared.entity.Country;
import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.shared.entity.PaymentOption;
import com.talvabex.shared.entity.ProfileUserDataModel;
import com.talvabex.shared.ws.ProfileService;
import com.talvabex.shared.ws.WsWrapper;
import com.talvabex.travipay.user.login.ProfileLoginActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Wrapper class for ProfileService
 */
public class ProfileProvider {
    /**
     * These constants are field keys kept on the provider. No method in this class reads them.
     */
    public static final String FIELD_LOGIN_PASSWORD = "password";

    public static final String FIELD_FIRST_NAME = "first_name";
    public static final String FIELD_LAST_NAME = "last_name";
    public static final String FIELD_STREET_NAME = "street_name";
    public static final String FIELD_STREET_NUMBER = "street_number";
    public static final String FIELD_CITY = "city";
    public static final String FIELD_POSTAL_CODE = "postal_code";
    public static final String FIELD_COUNTRY = "country_id";
    public static final String FIELD_IBAN = "iban";
    public static final String FIELD_BIC = "bic";

    /**
     * This is the only backend the non-overridden methods reach. A subclass that overrides every
     * method never touches it.
     */
    private ProfileService profileService;

    public ProfileProvider(ProfileService profileService) {
        this.profileService = profileService;
    }

    public Observable<WsWrapper<Void>> register(String email, String hashedPassword) {
        return profileService.register(email, hashedPassword)
                .compose(new MyTransformer<Void>());
    }


    public Observable<Response<ExtendedProfile>> extendedProfile() {
        // The raw Response is returned, so the caller has to check isSuccessful itself, and a 403
        // here does not trigger the logout event.
        return profileService.extendedProfile();
    }

    public Observable<WsWrapper<Void>> editUserData(ProfileUserDataModel userData) {
        Integer countryID = null;

        // A country ID of 0 or less means none was chosen, so null is passed instead. For example,
        // 0 sends no country and 3 sends 3.
        if (userData.countryID > 0)
            countryID = userData.countryID;

        Observable<Response<Void>> responseObservable = profileService.editUser(userData.firstName, userData.lastName, userData.address, userData.streetNumber, userData.cityName, userData.postalCode, countryID);
        return responseObservable.compose(new MyTransformer<Void>());
    }

    public Observable<WsWrapper<Void>> login(String hashedPassword) {
        return profileService.login(hashedPassword)
                .compose(new MyTransformer<Void>());
    }

    public Observable<WsWrapper<Void>> addSepa(String iban, String bic, boolean markAsPreffered) {
        // The fourth argument is always passed as true. Callers cannot set it.
        return profileService.addSepa(iban, bic, markAsPreffered, true)
                .compose(new MyTransformer<Void>());
    }

    public Observable<WsWrapper<Void>> changePreferredPaymentMethod(PaymentOption paymentOption) {
        // The server identifies the option only by its type code and payment ID, not by the whole
        // object.
        return profileService.changePrefferedPayment(paymentOption.paymentTypeCode(), paymentOption.paymentID())
                .compose(new MyTransformer<Void>());
    }

    public Observable<WsWrapper<Void>> changePricingPlan(String pricingPlan) {
        return profileService.selectPricing(pricingPlan)
                .compose(new MyTransformer<Void>());
    }

    public Observable<Response<List<Country>>> countries() {
        // As with extendedProfile, the raw Response is handed back without MyTransformer.
        return profileService.countires();
    }

    public Observable<WsWrapper<Void>> removePaymentOption(PaymentOption option) {
        Observable<WsWrapper<Void>> result;
        // Only options with type code "BANKINV" are deleted on the server through deleteSepa. Any
        // other type gets a local OK after 500 ms and no request is sent.
        if ("BANKINV".equals(option.paymentTypeCode())) {
            result = profileService.deleteSepa(option.paymentID())
                    .compose(new MyTransformer<Void>());
        } else {
            WsWrapper<Void> response = WsWrapper.createOk();
            result = Observable.just(response).delay(500, TimeUnit.MILLISECONDS);
        }
        return result;
    }

    /**
     * Transforms {@link Response} to {@link WsWrapper}.
     */
    public static class MyTransformer<T> implements Observable.Transformer<Response<T>, WsWrapper<T>> {

        @Override
        public Observable<WsWrapper<T>> call(Observable<Response<T>> observable) {
            // The map runs once for each Response emitted, so a 403 posts one LogoutEvent per
            // failing response.
            return observable.map(new Func1<Response<T>, WsWrapper<T>>() {
                @Override
                public WsWrapper<T> call(Response<T> dataResponse) {
                    WsWrapper<T> result;
                    // A 2xx reply becomes an OK wrapper carrying the body, which is null for Void
                    // calls.
                    if (dataResponse.isSuccessful()) {
                        result = WsWrapper.createOk(dataResponse.body());
                    } else if (dataResponse.code() == 403) {
                        // The event goes out before the error result is emitted, so a subscriber
                        // handling the error may already be in an activity that has been told to
                        // finish.
                        RxBusRepository.ACTION_EVENT.post(new LogoutEvent());
                        result = WsWrapper.createError();
                    } else {
                        // Other failures, such as a 400 or a 500, are parsed from the error body
                        // through WsWrapper.fromJson.
                        result = WsWrapper.fromJson(dataResponse.errorBody());
                    }
                    return result;
                }
            });
        }
    }

    /**
     * Event that is posted on logout.
     */
    public static class LogoutEvent extends ActivityActionEvent {
        @Override
        public void onAction(BaseActivity activity) {
            // The current activity is finished before login is started. FLAG_ACTIVITY_CLEAR_TOP
            // also clears anything above an existing login activity in the task.
            activity.finish();
            Intent intent = new Intent(activity, ProfileLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
}
