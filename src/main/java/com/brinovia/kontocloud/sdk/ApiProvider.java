/*
 * Builds one Retrofit client from ApiProviderOptions and hands out typed API interfaces created
 * from it. The constructor initialises Joda-Time for Android, then passes ApiClientModule an
 * anonymous token provider and an anonymous settings object. Both read the options object each
 * time they are called, so values set on it after construction are seen by those calls. Each API
 * getter creates its interface from the shared Retrofit instance on first use and caches it. A
 * static helper reads a session id from the risk library's payload, apart from any instance.
 */
package com.brinovia.kontocloud.sdk;

import android.content.Context;

import com.brinovia.kontocloud.apiclient.ApiAccessTokenProvider;
import com.brinovia.kontocloud.apiclient.ApiClientModule;
import com.brinovia.kontocloud.apiclient.ApiClientSettings;
import com.brinovia.kontocloud.apiclient.api.AccountApi;
import com.brinovia.kontocloud.apiclient.api.AuthenticationApi;
import com.brinovia.kontocloud.apiclient.api.PaymentApi;
import com.brinovia.kontocloud.apiclient.api.SettingsApi;
import com.brinovia.kontocloud.apiclient.api.UserApi;
import com.paypal.authcore.risk.FoundationRiskConfig;

import net.danlew.android.joda.JodaTimeAndroid;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * Class to provide access on all core API's.
 */
public class ApiProvider {
    /**
     * Kept so callers can read the options; the adapters below read this same object.
     */
    private ApiProviderOptions options;
    private ApiClientModule apiClientModule;
    /**
     * Shared by every API getter and built once in the constructor.
     */
    private Retrofit retrofit;

    /**
     * Each API field stays null until its getter runs for the first time.
     */
    private AccountApi accountApi;
    private AuthenticationApi authenticationApi;
    private PaymentApi paymentApi;
    private SettingsApi settingsApi;
    private UserApi userApi;

    /**
     * Creates provider for all core API's.
     * @param apiProviderOptions to create provider with.
     */
    public ApiProvider(Context context, final ApiProviderOptions apiProviderOptions) {
        // Joda-Time's Android time-zone data is initialised before any client object is built.
        JodaTimeAndroid.init(context);
        apiClientModule = new ApiClientModule();
        options = apiProviderOptions;
        retrofit = apiClientModule.provideRetrofit(new ApiAccessTokenProvider() {

            @Override
            public String get() {
                // The provider is looked up on every call rather than captured, so one set on the
                // options later is still used; with none set the result is null.
                AccessTokenProvider accessTokenProvider = apiProviderOptions.getAccessTokenProvider();
                if (accessTokenProvider != null) {
                    return accessTokenProvider.getAccessToken();
                }
                return null;
            }
        }, new ApiClientSettings() {

            @Override
            public String getUrl() {
                return apiProviderOptions.getUrl();
            }

            @Override
            public String getPartnerReferencePrefix() {
                return apiProviderOptions.getPartnerReferencePrefix();
            }

            @Override
            public String getProgramCode() {
                return apiProviderOptions.getProgramCode();
            }

            // Fixed to false, and the options offer no way to change it.
            @Override
            public boolean skipSslValidation() {
                // Do not skip SSL verification.
                return false;
            }
        }, apiClientModule.provideGson());
    }

    /**
     * Get used API Options of provider.
     * @return used options.
     */
    public ApiProviderOptions getApiOptions() {
        return options;
    }

    /**
     * Get Paypal tracking id.
     * @param context which to get id from.
     * @return tracking id.
     */
    public static String getPaypalTrackingID(Context context) {
        // Builds the risk configuration from the context and generates a pairing id before the
        // payload is read.
        FoundationRiskConfig riskConfig = new FoundationRiskConfig(context);
        riskConfig.generatePairingIdAndNotifyDyson();
        JSONObject riskPayloadObject = null;
        try {
            // A payload that is not valid JSON leaves the object null, so the method prints the
            // stack trace and returns null.
            riskPayloadObject = new JSONObject(riskConfig.getRiskPayload());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String paypalId = null;
        if (riskPayloadObject != null) {
            try {
                // Null is also returned when the payload lacks the risk_comp_session_id key.
                paypalId = riskPayloadObject.getString("risk_comp_session_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return paypalId;
    }

    /**
     * Get accountApi.
     * @return instance.
     */
    public AccountApi getAccountApi() {
        // Created on the first call from the shared Retrofit, with the same instance returned
        // afterwards; the other four getters follow this pattern.
        if (accountApi == null) {
            accountApi = apiClientModule.provideAccountApi(retrofit);
        }
        return accountApi;
    }

    /**
     * Get authenticationApi.
     * @return instance.
     */
    public AuthenticationApi getAuthenticationApi() {
        if (authenticationApi == null) {
            authenticationApi = apiClientModule.provideAuthenticationApi(retrofit);
        }
        return authenticationApi;
    }

    /**
     * Get paymentApi.
     * @return instance.
     */
    public PaymentApi getPaymentApi() {
        if (paymentApi == null) {
            paymentApi = apiClientModule.providePaymentApi(retrofit);
        }
        return paymentApi;
    }

    /**
     * Get settingsApi.
     * @return instance.
     */
    public SettingsApi getSettingsApi() {
        if (settingsApi == null) {
            settingsApi = apiClientModule.provideSettingsApi(retrofit);
        }
        return settingsApi;
    }

    /**
     * Get userApi.
     * @return instance.
     */
    public UserApi getUserApi() {
        if (userApi == null) {
            userApi = apiClientModule.provideUserApi(retrofit);
        }
        return userApi;
    }
}
