/*
 * Wraps the user and public profile endpoints in RxJava Singles and passes their responses through
 * the shared response transformers. Each call that changes account state (email, password, profile
 * data, payment method, pricing plan, deletion) clears SessionCacheManager's cache once it
 * succeeds. Reads such as getProfile and paymentOptions leave the cache alone. The FIELD_
 * constants are public string keys for profile fields.
 */
package com.talvabex.appcore.providers;

import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.core.model.AddEmailBody;
import com.talvabex.core.model.ChangePasswordArgs;
import com.talvabex.core.model.EmailRegistrationResponse;
import com.talvabex.core.model.OperatorCountry;
import com.talvabex.core.model.PaymentOption;
import com.talvabex.core.model.ProfileEditArgs;
import com.talvabex.core.model.RegisterBody;
import com.talvabex.core.model.ResetPasswordArgs;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.model.enums.PaymentType;
import com.talvabex.core.services.PublicService;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.transformers.ResponseTransformers;
import com.talvabex.core.utils.transformers.ResponseWrapperTransformers;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Profile service
 */

public class ProfileProvider {

    private final UserService userService;
    private final PublicService publicService;
    private final SessionCacheManager sessionCacheManager;

    public ProfileProvider(PublicService publicService,
                           UserService userService,
                           SessionCacheManager sessionCacheManager) {
        this.publicService = publicService;
        this.userService = userService;
        this.sessionCacheManager = sessionCacheManager;
    }

    public Single<ResponseWrapper<TravipayProfile>> getProfile() {
        // Returns the raw wrapper, unlike getProfileWithScopedToken, which unwraps to the profile
        // data.
        return userService.profileWithResponse()
                .compose(ResponseTransformers.single());
    }

    public Single<TravipayProfile> getProfileWithScopedToken(String scopedToken) {
        // The scoped token is sent as an explicit "Bearer <token>" authorization value instead of
        // the session's own credentials.
        return userService.profileWithScopedToken(String.format("Bearer %s", scopedToken))
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleResponseDataTransformer());
    }

    public Single<ResponseWrapper<EmailRegistrationResponse>> register(RegisterBody registerBody) {
        return publicService.registerWithEmail(registerBody).compose(ResponseTransformers.single());
    }

    public Single<ResponseWrapper<EmailRegistrationResponse>> addEmail(AddEmailBody addEmailBody) {
        // The cache is cleared only after success, so a failed request leaves cached session data
        // untouched.
        return userService.addEmail(addEmailBody)
                .compose(ResponseTransformers.single())
                .doOnSuccess(r -> sessionCacheManager.clearCache());
    }

    public Single<List<PaymentOption>> paymentOptions() {
        return userService.paymentOptions();
    }

    /**
     * Derived from the full payment list, keeping only the options whose payment type counts as a
     * mobile operator.
     */
    public Single<List<PaymentOption>> getMnoPaymentOptions() {
        return paymentOptions()
                .flatMapObservable(Observable::fromIterable)
                .filter(p -> PaymentType.isMobileOperator(p.paymentType()))
                .toList();
    }

    public Single<ResponseWrapper<Object>> changePassword(String oldPassword, String newPassword) {
        return userService.changePassword("email",
                ChangePasswordArgs.create(oldPassword, newPassword))
                .compose(ResponseTransformers.single())
                .doOnSuccess(r -> sessionCacheManager.clearCache());
    }

    public Single<ResponseWrapper<Object>> resetPassword(String email) {
        return publicService.resetPassword(ResetPasswordArgs.create(email)).compose(ResponseTransformers.single())
                .doOnSuccess(r -> sessionCacheManager.clearCache());
    }

    public Single<ResponseWrapper<Object>> editUserData(ProfileEditArgs profileEditArgs) {
        return userService.updateProfile(profileEditArgs)
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer())
                .doOnSuccess(r -> sessionCacheManager.clearCache());
    }

    public Single<Object> changePreferredPaymentMethod(final PaymentOption option) {
        // Requires a basic OK response, then maps it to a plain Object, so subscribers only learn
        // that the change succeeded.
        return userService.defaultPaymentMethod(option.paymentType(), option.paymentID())
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer())
                .map(responseWrapper -> new Object())
                .doOnSuccess(update -> sessionCacheManager.clearCache());
    }

    public Single<ResponseWrapper<Object>> changePreferredPaymentMethod(final String paymentType) {
        // This overload sends no payment id and skips the basic-OK check, returning the wrapper
        // for the caller to inspect.
        return userService.defaultPaymentMethod(paymentType, null)
                .compose(ResponseTransformers.single())
                .doOnSuccess(update -> sessionCacheManager.clearCache());
    }

    public Single<ResponseWrapper<Object>> changePricingPlan(final String pricingPlanType) {
        return userService.changeSubscriptionType(pricingPlanType)
                .compose(ResponseTransformers.single())
                .doOnSuccess(update -> sessionCacheManager.clearCache());
    }

    public Single<List<OperatorCountry>> allCountries() {
        // singleOrError fails if the countries stream completes empty or emits more than one list.
        return publicService.countries().singleOrError();
    }

    public Single<Object> removePaymentOption(final PaymentOption option) {
        return userService.removePaymentMethod(option.paymentType(), option.paymentID())
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer())
                .map(responseWrapper -> new Object())
                .doOnSuccess(update -> sessionCacheManager.clearCache());
    }

    public Single<ResponseWrapper<Object>> deleteProfile() {
        return userService.deleteProfile().compose(ResponseTransformers.single())
                .doOnSuccess(update -> sessionCacheManager.clearCache());
    }

    /**
     * Public string keys for profile fields, kept alongside this class for callers.
     */
    public static final String FIELD_FIRST_NAME = "firstName";
    public static final String FIELD_LAST_NAME = "lastName";
    public static final String FIELD_STREET_NAME = "streetName";
    public static final String FIELD_STREET_NUMBER = "streetNumber";
    public static final String FIELD_POSTAL_CODE = "postalCode";
    public static final String FIELD_CITY = "city";
    public static final String FIELD_COUNTRY = "country_id";

}
