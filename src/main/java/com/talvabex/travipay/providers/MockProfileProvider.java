/*
 * Stands in for the profile web service, with no network access. The profile, payment options and
 * pricing state live in fields, and each call answers from them after a fixed delay. Write calls
 * such as register, editUserData, addSepa, changePreferredPaymentMethod and changePricingPlan
 * change those fields. extendedProfile reads them back into one ExtendedProfile, so what it
 * returns reflects every earlier call on the same instance.
 */
package com.talvabex.travipay.providers;

import com.talvabex.shared.entity.Country;
import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.shared.entity.PaymentOption;
import com.talvabex.shared.entity.ProfileUserDataModel;
import com.talvabex.shared.utils.DebugUtils;
import com.talvabex.shared.ws.ProfileService;
import com.talvabex.shared.ws.WsWrapper;
import com.talvabex.travipay.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import rx.Observable;

/**
 * This implementation of {@link ProfileProvider} will simulate all calls using timers and some state.
 */
public class MockProfileProvider extends ProfileProvider {
    /**
     * register overwrites this, and extendedProfile reports whatever address was stored last.
     */
    String email = "demo.user@mail.example";
    ProfileUserDataModel userData = new ProfileUserDataModel();
    /**
     * extendedProfile marks only the option equal to this as preferred. It stays null until
     * addSepa is called with the flag set or until changePreferredPaymentMethod runs.
     */
    PaymentOption preffered;
    /**
     * No method here changes the current plan code. changePricingPlan only moves the pending code
     * and the two dates.
     */
    String pricingTypeCode = "FREE";
    String pendingPriceTypeCode = null;
    Date pricingStart;
    Date pricingEnd;
    ArrayList<PaymentOption> paymentOptions = new ArrayList<>();

    {
        // The starting operator option is flagged preferred here. The first extendedProfile call
        // re-flags every option from preffered, so while preffered is still null this flag becomes
        // false.
        paymentOptions.add(PaymentOption.createOperator().withIsPreferred(true));
    }

    public MockProfileProvider(ProfileService profileService) {
        super(profileService);
    }

    @Override
    public Observable<Response<ExtendedProfile>> extendedProfile() {
        DebugUtils.getDebugOption(MyApplication.getInstance(), "DEBUG_EXTENDED_PROFILE_AS_403");
        ExtendedProfile responseData;
        ArrayList<PaymentOption> tempPayment = new ArrayList<>();

        // Each option is rebuilt through withIsPreferred, so exactly the options equal to
        // preffered come back flagged. If preffered is null, every option comes back unflagged.
        for (PaymentOption option : paymentOptions) {
            tempPayment.add(option.withIsPreferred(preffered != null && option.equals(preffered)));
        }
        // The re-flagged list replaces the stored one, so later removePaymentOption calls search
        // these returned options.
        paymentOptions = tempPayment;
        responseData = ExtendedProfile.create(
                email, userData.firstName, userData.lastName, userData.address, userData.streetNumber, userData.cityName,
                userData.postalCode, userData.countryID, paymentOptions, pricingTypeCode, pendingPriceTypeCode, pricingStart, pricingEnd);

        // The 200 ms delay mimics network latency. Observable.delay without a scheduler emits on
        // RxJava's computation scheduler.
        return Observable.just(Response.success(responseData)).delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<WsWrapper<Void>> register(String email, String hashedPassword) {
        WsWrapper<Void> response = WsWrapper.createOk();
        // Any email is accepted and becomes the one extendedProfile returns.
        this.email = email;
        return Observable.just(response).delay(200, TimeUnit.MILLISECONDS);
    }


    @Override
    public Observable<WsWrapper<Void>> login(String hashedPassword) {
        // Every password gets the same OK reply, because no state is checked.
        WsWrapper<Void> response = WsWrapper.createOk();
        return Observable.just(response).delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<WsWrapper<Void>> editUserData(ProfileUserDataModel userData) {
        // The whole model is replaced, not merged, so fields left empty in the argument become
        // empty in the next extendedProfile.
        this.userData = userData;
        WsWrapper<Void> response = WsWrapper.createOk();
        return Observable.just(response).delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<WsWrapper<Void>> addSepa(String iban, String bic, boolean addAsPreffered) {
        PaymentOption option = PaymentOption.createSEPA(iban, bic);
        // The option is appended with no duplicate check. Adding the same IBAN twice yields two
        // entries.
        paymentOptions.add(option);

        if (addAsPreffered) {
            preffered = option;
        }

        WsWrapper<Void> response = WsWrapper.createOk();
        return Observable.just(response).delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<WsWrapper<Void>> removePaymentOption(PaymentOption option) {
        // List.remove drops the first entry that equals the option and does nothing if none
        // matches. preffered is left as it was.
        paymentOptions.remove(option);
        WsWrapper<Void> response = WsWrapper.createOk();
        return Observable.just(response).delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<Response<List<Country>>> countries() {
        // The same three countries come back every time, with a longer 500 ms delay than the other
        // calls.
        Response<List<Country>> result = Response.success(Arrays.asList(Country.create(1, "Croatia"), Country.create(2, "Germany"), Country.create(3, "France")));
        return Observable.just(result).delay(500, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<WsWrapper<Void>> changePreferredPaymentMethod(PaymentOption paymentOption) {
        // The option is stored without checking that it is in paymentOptions. If it is not,
        // extendedProfile marks nothing preferred.
        preffered = paymentOption;
        WsWrapper<Void> response = WsWrapper.createOk();
        return Observable.just(response).delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<WsWrapper<Void>> changePricingPlan(String pricingPlan) {
        WsWrapper<Void> response = WsWrapper.createOk();

        // Choosing the plan already in use clears the pending code and the dates. Choosing any
        // other plan leaves that code pending.
        pendingPriceTypeCode = pricingPlan;
        if (pricingTypeCode.equals(pendingPriceTypeCode)) {
            pendingPriceTypeCode = null;
            pricingStart = null;
            pricingEnd = null;
        }
        // The dates are always reset here, even right after being cleared. Called now, pricingEnd
        // becomes now plus 4 days and pricingStart becomes now plus 8 days, because the same
        // calendar is advanced twice.
        Calendar remindModificationCalendar = Calendar.getInstance();
        remindModificationCalendar.add(Calendar.DAY_OF_MONTH, 4);
        pricingEnd = remindModificationCalendar.getTime();
        remindModificationCalendar.add(Calendar.DAY_OF_MONTH, 4);
        pricingStart = remindModificationCalendar.getTime();
        return Observable.just(response).delay(200, TimeUnit.MILLISECONDS);
    }

}
