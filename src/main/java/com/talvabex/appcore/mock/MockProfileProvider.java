/*
 * Debug replacement for the profile provider. It keeps payment options, the preferred option and
 * the email in instance fields, and keeps the profile itself as JSON in a debug preference.
 * getMockedProfileOrCreate reads that JSON or seeds it, and editUserData and changePricingPlan
 * write it back, so later calls see the edits. getProfile takes the registration status from debug
 * preferences or falls back to the real provider, then overlays consents and an optional
 * subscription end date. Most responses are delayed to imitate network latency.
 */
package com.talvabex.appcore.mock;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.talvabex.appcore.R;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.core.model.AddEmailBody;
import com.talvabex.core.model.Card;
import com.talvabex.core.model.Consent;
import com.talvabex.core.model.EmailRegistrationResponse;
import com.talvabex.core.model.ExternalProvider;
import com.talvabex.core.model.OperatorCountry;
import com.talvabex.core.model.PaymentOption;
import com.talvabex.core.model.ProfileEditArgs;
import com.talvabex.core.model.RegisterBody;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.model.UserCountry;
import com.talvabex.core.services.PublicService;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.DebugValues;
import com.talvabex.core.utils.GsonHelper;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MockProfileProvider extends ProfileProvider {
    /**
     * Both dates are set only by changePricingPlan.
     */
    private Date pricingStart;
    private Date pricingEnd;
    /**
     * Used by getProfile to resolve the consent option labels.
     */
    private Application application;

    public MockProfileProvider(
            Application app,
            PublicService publicService,
            UserService userService,
            SessionCacheManager sessionCacheManager
    ) {
        super(publicService, userService, sessionCacheManager);
        // Field initializers run right after super(), so paymentOptions already exists here.
        // preferred ends up as the same object as the seeded option.
        paymentOptions.add(PaymentOption.mockOperator().toBuilder().setIsPreferred(true).build());
        preferred = paymentOptions.get(0);
        application = app;
    }

    private PaymentOption preferred;

    /**
     * Replaced by register and addEmail with the email from the request body.
     */
    private String email = "jane.doe@mail.example";
    private ArrayList<PaymentOption> paymentOptions = new ArrayList<>();

    @Override
    public Single<List<PaymentOption>> paymentOptions() {
        List<PaymentOption> options = new ArrayList<>();

        // Each option is copied through its builder, so callers get new objects and the stored
        // list is never exposed.
        for (PaymentOption o : paymentOptions) {
            PaymentOption.Builder edited = o.toBuilder();
            // The preferred flag is recomputed on every read from the preferred field. Until
            // changePreferredPaymentMethod is called, the option added as preferred reports true.
            edited.setIsPreferred(preferred != null && o.equals(preferred));

            options.add(edited.build());
        }


        // delay without a scheduler argument emits on RxJava's computation scheduler.
        return Single.just(options)
                .delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Single<ResponseWrapper<TravipayProfile>> getProfile() {
        // Kept in a local variable so the consent lambda below can resolve the option labels.
        Context c = application;
        TravipayProfile travipayProfile = getMockedProfileOrCreate();

        Single<ResponseWrapper<TravipayProfile>> profileWrapperSingle;

        // The first matching profile-status option wins; these three branches build on the stored
        // mock profile and answer after 2 seconds. If no option is selected, the real provider
        // answers instead.
        if (DebugValues.isDebugValueSelected(R.string.pref_debug_profile_status, R.string.pref_debug_profile_as_unregistered)) {
            travipayProfile = travipayProfile.toBuilder().setStatus("ANONYMOUS").build();
            profileWrapperSingle = Single.just(travipayProfile)
                    .delay(2, TimeUnit.SECONDS, Schedulers.computation())
                    .map(ResponseWrapper::createOk);
        } else if (DebugValues.isDebugValueSelected(R.string.pref_debug_profile_status, R.string.pref_debug_profile_as_registered)) {
            travipayProfile = travipayProfile.toBuilder().setStatus("REGISTERED").build();
            profileWrapperSingle = Single.just(travipayProfile)
                    .delay(2, TimeUnit.SECONDS, Schedulers.computation())
                    .map(ResponseWrapper::createOk);
        } else if (DebugValues.isDebugValueSelected(R.string.pref_debug_profile_status, R.string.pref_debug_profile_as_business)) {
            travipayProfile = travipayProfile.toBuilder()
                    .setStatus("REGISTERED")
                    .setCustomerType("LEGAL")
                    .setCompanyName("Example Company GmbH")
                    .build();
            profileWrapperSingle = Single.just(travipayProfile)
                    .delay(2, TimeUnit.SECONDS, Schedulers.computation())
                    .map(ResponseWrapper::createOk);
        } else {
            profileWrapperSingle = super.getProfile();
        }

        // Applied to every branch, including the real provider's answer. Consents are replaced
        // entirely by the selected options, unknown values are skipped, and an empty selection
        // gives an empty consent list.
        profileWrapperSingle = profileWrapperSingle.map(profile -> {
                    Set<String> consentSet = DebugValues.getSelectedValues(R.string.pref_debug_profile_consent_key);
                    List<Consent> consentList = new ArrayList<>(consentSet.size());
                    for (String s : consentSet) {
                        if (s.equals(c.getString(R.string.pref_debug_profile_consent_toc))) {
                            consentList.add(Consent.mock("TERMS_CONDITIONS"));
                        } else if (s.equals(c.getString(R.string.pref_debug_profile_consent_data_privacy))) {
                            consentList.add(Consent.mock("DATA_PRIVACY"));
                        } else if (s.equals(c.getString(R.string.pref_debug_profile_consent_marketing))) {
                            consentList.add(Consent.mock("MARKETING"));
                        }
                    }
                    final TravipayProfile.Builder b = profile.data.toBuilder().setConsents(consentList);

                    return ResponseWrapper.createOk(b.build());
                }
        );

        //add subscription Valid to
        profileWrapperSingle = profileWrapperSingle.map(profile -> {
            // When the preference is on, the valid-to date becomes one month from now. This
            // overrides any date stored by changePricingPlan.
            if (DebugValues.isPreferenceTurnedOn(R.string.pref_debug_profile_subscription_valid_to)) {
                final Calendar c1 = Calendar.getInstance();
                c1.add(Calendar.MONTH, 1);
                return ResponseWrapper.createOk(profile.data.toBuilder().setSubscriptionTypeValidTo(c1.getTime()).build());
            }
            return profile;
        });


        return profileWrapperSingle;
    }

    @Override
    public Single<ResponseWrapper<EmailRegistrationResponse>> register(RegisterBody body) {
        final ResponseWrapper<EmailRegistrationResponse> response;
        response = ResponseWrapper.createOk(EmailRegistrationResponse.mock());
        // The response is always OK; only the email field changes.
        email = body.email();

        return Single.just(response).delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Single<ResponseWrapper<EmailRegistrationResponse>> addEmail(AddEmailBody body) {
        final ResponseWrapper<EmailRegistrationResponse> response;
        response = ResponseWrapper.createOk(EmailRegistrationResponse.mock());
        email = body.email();

        return Single.just(response).delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Single<ResponseWrapper<Object>> editUserData(ProfileEditArgs profileEditArgs) {
        // Only non-null fields are applied, so a null field means "keep the current value". The
        // result goes back to the preference, where the mocked getProfile branches and later edits
        // read it.
        final TravipayProfile currentProfile = getMockedProfileOrCreate();
        final TravipayProfile.Builder newProfileBuilder = currentProfile.toBuilder();

        if (profileEditArgs.getTitle() != null) {
            newProfileBuilder.setTitle(profileEditArgs.getTitle());
        }

        if (profileEditArgs.getFirstName() != null) {
            newProfileBuilder.setFirstName(profileEditArgs.getFirstName());
        }

        if (profileEditArgs.getLastName() != null) {
            newProfileBuilder.setLastName(profileEditArgs.getLastName());
        }

        if (profileEditArgs.getStreetName() != null) {
            newProfileBuilder.setStreetName(profileEditArgs.getStreetName());
        }

        if (profileEditArgs.getStreetNumber() != null) {
            newProfileBuilder.setStreetNumber(profileEditArgs.getStreetNumber());
        }

        if (profileEditArgs.getCity() != null) {
            newProfileBuilder.setCity(profileEditArgs.getCity());
        }

        if (profileEditArgs.getPostalCode() != null) {
            newProfileBuilder.setPostalCode(profileEditArgs.getPostalCode());
        }

        if (profileEditArgs.getTaxNumber() != null) {
            newProfileBuilder.setPersonalTaxNumber(profileEditArgs.getTaxNumber());
        }

        final Gson gson = GsonHelper.get();
        DebugValues.setString(R.string.pref_debug_edited_profile_value, gson.toJson(newProfileBuilder.build()));

        return Single.just(ResponseWrapper.createOk()).delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Single<Object> removePaymentOption(PaymentOption option) {
        // The preferred flag is cleared on both sides before comparing, so an option matches
        // whatever its flag is. Only the first match is removed, and an option with no match
        // leaves the list unchanged.
        final PaymentOption target = option.toBuilder().setIsPreferred(false).build();
        for (int i = 0; i < paymentOptions.size(); i++) {
            if (paymentOptions.get(i).toBuilder().setIsPreferred(false).build().equals(target)) {
                paymentOptions.remove(i);
                break;
            }
        }
        return Single.just(new Object()).delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Single<List<OperatorCountry>> allCountries() {
        return Single.just(Arrays.asList(
                OperatorCountry.mock("Croatia", "hr"),
                OperatorCountry.mock("Germany", "de"),
                OperatorCountry.mock("France", "fr")))
                .delay(500, TimeUnit.MILLISECONDS);
    }

    @Override
    public Single<Object> changePreferredPaymentMethod(PaymentOption preferred) {
        // Stored as passed. paymentOptions() marks only a stored option that equals this object,
        // flag included.
        this.preferred = preferred;
        return Single.just(new Object()).delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Single<ResponseWrapper<Object>> changePricingPlan(String planTypeToChangeTo) {
        final TravipayProfile currentProfile = getMockedProfileOrCreate();
        final TravipayProfile.Builder newProfileBuilder = currentProfile.toBuilder();
        final ResponseWrapper<Object> responseWrapper = ResponseWrapper.createOk();

        // From FREE the new plan takes effect at once and any pending plan is cleared. On a paid
        // plan a different choice becomes pending, and choosing the current plan cancels the
        // pending one.
        if ("FREE".equals(currentProfile.subscriptionType())) {
            newProfileBuilder.setSubscriptionType(planTypeToChangeTo).setPendingSubscriptionType(null);
        } else {
            if (!planTypeToChangeTo.equals(currentProfile.subscriptionType())) {
                newProfileBuilder.setPendingSubscriptionType(planTypeToChangeTo);
            } else {
                newProfileBuilder.setPendingSubscriptionType(null);
            }
        }

        // The branch looks at the old plan. Example: on a paid plan, valid-to becomes today plus 4
        // days and pricingStart today plus 8. Switching away from FREE clears valid-to.
        if (!"FREE".equals(currentProfile.subscriptionType())) {
            final Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, 4);
            pricingEnd = cal.getTime();
            cal.add(Calendar.DATE, 4);
            pricingStart = cal.getTime();
            newProfileBuilder.setSubscriptionTypeValidTo(pricingEnd);
        } else {
            newProfileBuilder.setSubscriptionTypeValidTo(null);
        }

        DebugValues.setString(R.string.pref_debug_edited_profile_value, GsonHelper.get().toJson(newProfileBuilder.build()));
        return Single.just(responseWrapper).delay(200, TimeUnit.MILLISECONDS);
    }


    private TravipayProfile getMockedProfileOrCreate() {
        final Gson gson = GsonHelper.get();
        final String profileJson = DebugValues.getString(R.string.pref_debug_edited_profile_value);

        // When no profile has been stored yet, fromJson yields null and a default profile is
        // seeded.
        TravipayProfile currentProfile = gson.fromJson(profileJson, TravipayProfile.class);

        if (currentProfile == null) {
            // The seed profile is ANONYMOUS on the FREE plan. It is saved at once so later edits
            // and plan changes start from this same profile.
            currentProfile = TravipayProfile.mock(
                    "en",
                    true,
                    "4900000000000",
                    null,
                    "MR",
                    null,
                    "02",
                    true,
                    "Alex",
                    "Sample",
                    "alex.sample@mail.example",
                    "Sample Street",
                    "34",
                    "Sampletown",
                    "12345",
                    UserCountry.mock(),
                    UserCountry.mock(),
                    "MOBILE_OPERATOR",
                    "Mobile operator",
                    false,
                    Collections.emptyList(),
                    "NATURAL",
                    "FREE",
                    null,
                    null,
                    "ANONYMOUS",
                    Collections.emptyList(),
                    Card.mockList(),
                    null,
                    ExternalProvider.mockList()
            );

            DebugValues.setString(R.string.pref_debug_edited_profile_value, GsonHelper.get().toJson(currentProfile));
        }

        return currentProfile;
    }
}
