/*
 * Builds the client stack for the remote API. It creates one Gson configured for Joda date and
 * time types and one Retrofit on an OkHttp client configured from ApiClientSettings and the token
 * provider. From that Retrofit it creates one service proxy per API interface. Every provider is
 * @Singleton, so within one graph all five services share a single Retrofit, and the converter
 * factory and ErrorInterceptor share one Gson. provideRetrofit also writes the program code and
 * partner prefix into static fields of RequestBase, so building Retrofit has a global side effect.
 */
package com.brinovia.kontocloud.apiclient;

import com.brinovia.kontocloud.apiclient.api.AccountApi;
import com.brinovia.kontocloud.apiclient.api.AuthenticationApi;
import com.brinovia.kontocloud.apiclient.api.PaymentApi;
import com.brinovia.kontocloud.apiclient.api.SettingsApi;
import com.brinovia.kontocloud.apiclient.api.UserApi;
import com.brinovia.kontocloud.apiclient.api.model.RequestBase;
import com.brinovia.kontocloud.apiclient.daggerutils.ForApiClient;
import com.brinovia.kontocloud.apiclient.gson.LocalDateConverter;
import com.brinovia.kontocloud.apiclient.gson.LocalTimeConverter;
import com.brinovia.kontocloud.apiclient.okhttputil.AuthorizationInterceptor;
import com.brinovia.kontocloud.apiclient.okhttputil.BuilderHelper;
import com.brinovia.kontocloud.apiclient.okhttputil.ErrorInterceptor;
import com.brinovia.kontocloud.apiclient.okhttputil.HeaderInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientModule {

    /**
     * serializeNulls writes null fields as explicit JSON nulls instead of dropping them. The two
     * adapters read and write Joda LocalDate and LocalTime values.
     */
    @ForApiClient
    @Provides
    @Singleton
    public Gson provideGson() {
        return new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(LocalDate.class, new LocalDateConverter())
                .registerTypeAdapter(LocalTime.class, new LocalTimeConverter()).create();
    }

    /**
     * Steps run in this order: validate settings, build the OkHttp client, write the RequestBase
     * statics, then build Retrofit. A null url or program code throws before any static field is
     * changed.
     */
    @ForApiClient
    @Provides
    @Singleton
    public Retrofit provideRetrofit(
            ApiAccessTokenProvider apiAccessTokenProvider,
            ApiClientSettings settings,
            @ForApiClient Gson gson) {

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        final String url = settings.getUrl();
        final String prgmCode = settings.getProgramCode();
        final String partnerRefPrefix = settings.getPartnerReferencePrefix();

        // Only url and program code are required; the partner prefix may be null.
        if (url == null) {
            throw (new IllegalArgumentException("A required parameter (url) is missing."));
        }
        if (prgmCode == null) {
            throw (new IllegalArgumentException("A required parameter (programCode) is missing."));
        }

        // When the flag is set, BuilderHelper changes the builder before any interceptor is added.
        if (settings.skipSslValidation()) {
            BuilderHelper.skipSslValidation(httpClientBuilder);
        }

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Debug builds log full request and response bodies; release builds log nothing.
        logging.setLevel(BuildConfig.DEBUG
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order they are added, so logging, added last, sees
        // the request as passed on by the header, authorization and error interceptors. Connect,
        // read and write timeouts are each 60 seconds.
        OkHttpClient httpClient = httpClientBuilder
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new AuthorizationInterceptor(apiAccessTokenProvider))
                .addInterceptor(new ErrorInterceptor(gson))
                .addInterceptor(logging)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // These are static fields shared by the whole process, and the last values written here
        // win. A null prefix leaves any earlier PARTNER_REFERENCE_PREFIX value in place.
        RequestBase.PROGRAM_CODE = prgmCode;
        if (partnerRefPrefix != null) {
            RequestBase.PARTNER_REFERENCE_PREFIX = partnerRefPrefix;
        }

        // Both converter and client use the shared instances built above. baseUrl throws
        // IllegalArgumentException for an unparseable url, and Retrofit 2 requires the path to end
        // in '/', for example /api/ rather than /api.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(url)
                .client(httpClient)
                .build();

        return retrofit;
    }

    /**
     * retrofit.create returns a proxy whose method calls go through the shared OkHttp client and
     * Gson converter; the four providers below follow the same pattern.
     */
    @Provides
    @Singleton
    public AccountApi provideAccountApi(@ForApiClient Retrofit retrofit) {
        return retrofit.create(AccountApi.class);
    }

    @Provides
    @Singleton
    public AuthenticationApi provideAuthenticationApi(@ForApiClient Retrofit retrofit) {
        return retrofit.create(AuthenticationApi.class);
    }

    @Provides
    @Singleton
    public PaymentApi providePaymentApi(@ForApiClient Retrofit retrofit) {
        return retrofit.create(PaymentApi.class);
    }

    @Provides
    @Singleton
    public UserApi provideUserApi(@ForApiClient Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    @Provides
    @Singleton
    public SettingsApi provideSettingsApi(@ForApiClient Retrofit retrofit) {
        return retrofit.create(SettingsApi.class);
    }
}
